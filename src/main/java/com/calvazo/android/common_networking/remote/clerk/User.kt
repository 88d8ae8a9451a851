/*
 * Holds one user record decoded from JSON by kotlinx.serialization, with each @SerialName mapping
 * a snake_case key onto a camelCase property. All properties are nullable, so an explicit JSON
 * null decodes without error.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so by kotlinx.serialization's rules a key missing from the
 * input fails decoding unless the Json instance treats missing nullable keys as null. The key
 * "object" is bound to objectX because object is a Kotlin keyword.
 */
@Serializable
data class User(
    @SerialName("backup_code_enabled")
    val backupCodeEnabled: Boolean?,
    @SerialName("banned")
    val banned: Boolean?,
    @SerialName("create_organization_enabled")
    val createOrganizationEnabled: Boolean?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("delete_self_enabled")
    val deleteSelfEnabled: Boolean?,
    @SerialName("email_addresses")
    val emailAddresses: List<EmailAddresse>?,
    @SerialName("external_accounts")
    val externalAccounts: List<ExternalAccount>?,
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("has_image")
    val hasImage: Boolean?,
    @SerialName("id")
    val id: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("last_active_at")
    val lastActiveAt: Long?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("last_sign_in_at")
    val lastSignInAt: Long?,
    @SerialName("locked")
    val locked: Boolean?,
    @SerialName("object")
    val objectX: String?,
    @SerialName("password_enabled")
    val passwordEnabled: Boolean?,
    @SerialName("primary_email_address_id")
    val primaryEmailAddressId: String?,
    @SerialName("profile_image_url")
    val profileImageUrl: String?,
    @SerialName("totp_enabled")
    val totpEnabled: Boolean?,
    @SerialName("two_factor_enabled")
    val twoFactorEnabled: Boolean?,
    @SerialName("updated_at")
    val updatedAt: Long?,
    @SerialName("verification_attempts_remaining")
    val verificationAttemptsRemaining: Int?
)
