/*
 * Wraps a server reply of code, message and payload for the jetpackmvvm network layer, which
 * counts only code 200 as success.
 */
package com.draberel.phonefinder.data.model

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<T>(val code:Int, val msg:String, val data:T) : BaseResponse<T>(){
    override fun isSucces(): Boolean = code == 200
    override fun getResponseCode(): Int = code
    override fun getResponseMsg(): String = msg
    override fun getResponseData(): T = data

}
