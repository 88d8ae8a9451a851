/*
 * Holds the create screen's form inputs as a serializable value and turns them into a
 * GenParamsSpec.
 */
package com.calvazo.android.ui.screens.create

import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import kotlinx.serialization.Serializable

/**
 * isCustom is kept in the form but toGenParamsSpec does not pass it on.
 */
@Serializable
data class CreatePromptForm(
    val isCustom: Boolean = false,
    val prompt: String?,
    val gptDescriptionPrompt: String?,
    val isInstrumental: Boolean = false,
    val title: String?,
    val tags: String?,
    val modelVersionName: String,
    val generationType: GenParamsSpec.GenerationType
) {
    /**
     * A null prompt becomes an empty string, while null tags, title and description stay null;
     * isInstrumental is passed as makeInstrumental.
     */
    fun toGenParamsSpec() = GenParamsSpec(
        prompt = this.prompt ?: "",
        modelVersionName = this.modelVersionName,
        tags = this.tags,
        title = this.title,
        gptDescriptionPrompt = this.gptDescriptionPrompt,
        makeInstrumental = this.isInstrumental,
        generationType = this.generationType
    )
}
