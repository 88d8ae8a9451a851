package com.calvazo.android.common_networking.extensions

import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Accepts unknown keys and loose JSON, so error bodies with extra fields still parse.
 */
private val errorJson = Json { ignoreUnknownKeys = true; isLenient = true }

/** Reads a failed response's body as an ErrorResponse; null when it is not one. */
fun ResponseBody.parseErrorResponse(): ErrorResponse? =
    runCatching { errorJson.decodeFromString<ErrorResponse>(string()) }.getOrNull()

/**
 * Null without a response or an error body. string() consumes the body, so it can be read only
 * once.
 */
fun HttpException.parseErrorResponse(): ErrorResponse? = response()?.errorBody()?.parseErrorResponse()
