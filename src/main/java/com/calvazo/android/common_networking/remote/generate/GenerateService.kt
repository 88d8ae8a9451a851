package com.calvazo.android.common_networking.remote.generate

import com.calvazo.android.common_networking.remote.entities.GenLyricsRequestId
import com.calvazo.android.common_networking.remote.entities.GenLyricsSchema
import com.calvazo.android.common_networking.remote.entities.GenLyricsSpec
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSchema
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSpec
import com.calvazo.android.common_networking.remote.entities.GenerationRequestSchema
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Starts song and lyric generations. Paths:
 * - POST `generate/` (GenerateRequest) -> GenerateResponse
 * - POST `generate/v2/` (GenParamsSpec) -> GenerationRequestSchema
 * - POST `generate/upsample/` (GenUpsampleSpec) -> GenUpsampleSchema
 * - POST `generate/lyrics/` (GenLyricsSpec) -> GenLyricsRequestId
 * - GET `generate/lyrics/{lyrics_id}/` -> GenLyricsSchema
 */
interface GenerateService {

    /**
     * The older generation path. GenerateRequest sends every field, including the null ones.
     */
    @POST("generate/")
    suspend fun generateSong(
        @Body generateRequest: GenerateRequest,
    ): Response<GenerateResponse>

    /**
     * The suspend form of the v2 call. The Flow form below posts the same body to the same path.
     */
    @POST("generate/v2/")
    suspend fun generateApiRunGenerationV2(
        @Body genParamsSpec: GenParamsSpec,
    ): Response<GenerationRequestSchema>

    /**
     * Same request as generateApiRunGenerationV2, sent when the flow is collected.
     */
    @POST("generate/v2/")
    fun generateApiRunGenerationV2Flow(
        @Body genParamsSpec: GenParamsSpec,
    ): Flow<Response<GenerationRequestSchema>>

    /**
     * Upsampling has only this suspend form. Check the Response status before reading
     * GenUpsampleSchema.
     */
    @POST("generate/upsample/")
    suspend fun runUpsampleGeneration(
        @Body genUpsampleSpec: GenUpsampleSpec,
    ): Response<GenUpsampleSchema>

    /**
     * Answers with the id of the lyrics job only; its text is polled with getLyricsGenerationFlow.
     */
    @POST("generate/lyrics/")
    fun runLyricsGenerationFlow(
        @Body genLyricsSpec: GenLyricsSpec,
    ): Flow<Response<GenLyricsRequestId>>

    /**
     * lyrics_id is the id from the GenLyricsRequestId reply. Call again with the same id to see
     * newer text.
     */
    @GET("generate/lyrics/{lyrics_id}/")
    fun getLyricsGenerationFlow(
        @Path("lyrics_id") lyricsId: String,
    ): Flow<Response<GenLyricsSchema>>
}
