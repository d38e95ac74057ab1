package app.suspension

import network.Resource
import retrofit2.Response

/**
 * The result the view models publish: a Retrofit reply as a network.Resource. An HTTP error
 * status gives a result that is not a success and has no data.
 */
class ApiResult<T>(response: Response<T>) : Resource<T>(response.body(), response.code())
