/*
 * Chooses how a Retrofit call is returned based on an integer kind, and also works as a Gson
 * constructor of empty EnumSets for the same stored type.
 */
package app.network.calls

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import network.CompletionCallback
import network.ResponseHolder
import retrofit2.Call
import retrofit2.CallAdapter

internal class ResponseCallAdapter(
    private val adapterKind: Int,
    private val responseType: Type,
) : CallAdapter<Any, Any?>, ObjectConstructor<Any> {

    /**
     * Kind 0 gives a body flow and kind 1 a response flow; any other kind enqueues the call at
     * once into a ResponseHolder, with callback mode 0 for kind 3 and mode 1 otherwise.
     */
    override fun adapt(call: Call<Any>): Any? = when (adapterKind) {
        0 -> BodyCallFlow(call)
        1 -> ResponseCallFlow(call)
        3 -> ResponseHolder(call).also {
            call.enqueue(
                CompletionCallback(resultFlow = it, mode = 0),
            )
        }
        else -> ResponseHolder(call).also {
            call.enqueue(
                CompletionCallback(resultFlow = it, mode = 1),
            )
        }
    }

    override fun responseType(): Type = responseType

    // The enum class is only known at runtime, so the element type is left unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // The type must be parameterized with a class argument, so EnumSet<Color> yields an empty
        // set of Color, while a raw EnumSet or a wildcard argument throws.
        val type = responseType
        if (type !is ParameterizedType)
            throw JsonIOException("Invalid EnumSet type: ".plus(type.toString()))
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>)
            throw JsonIOException("Invalid EnumSet type: ".plus(type.toString()))
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }
}
