package calladapter

import app.network.calls.ResponseCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts service methods that return `Flow<Response<T>>` (one emission: the whole successful
 * response) or `Flow<T>` (one emission: the body). Suspend functions are left to Retrofit.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any non-Flow return type.
        if (getRawType(returnType) != Flow::class.java) return null
        // A raw Flow with no type argument throws here rather than being skipped.
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        val flowType = getParameterUpperBound(0, returnType)
        // Flow<T> gets kind 0 with T itself. Flow<Response<T>> gets kind 1 with the body type. For
        // example, Flow<Response<User>> gives User.
        if (getRawType(flowType) != Response::class.java) return ResponseCallAdapter(0, flowType)
        require(flowType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        return ResponseCallAdapter(1, getParameterUpperBound(0, flowType))
    }
}
