/*
 * Fetches search suggestions for typed text from a remote endpoint via the shared HttpRequest
 * client, bridging its callback into a suspend function. The text after the first "s:" up to the
 * next "})" is parsed as a JSON array of strings. Each path (success, empty body, parse failure or
 * HTTP error) resumes once, so callers get an empty list rather than an exception.
 */
package com.hd.web.ui.browser

import android.text.TextUtils
import com.hd.common.repository.BaseRepository
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import org.json.JSONArray
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BrowserTabRepository:BaseRepository() {
    suspend fun aotumaticHint(content:String):List<String> = suspendCoroutine {
        HttpRequest.getInstance().getRequest(String.format("https://sp0.baidu.com/5a1Fazu8AA54nxGko9WTAnF6hhy/su?wd=%s&cb=search",content),null,object :RequestCallBack<HttpString>(){
            override fun onResponse(response: HttpString?) {
                val result = response?.str
                if (!result.isNullOrEmpty()){
                    try {
                        // For search({q:"ab",s:["abc","abd"]}); the slice after "s:" cut at "})"
                        // is ["abc","abd"].
                        val kh = result.indexOf("s:")
                        var newResult = result.substring(kh + 2)
                        val nkh = newResult.indexOf("})")
                        newResult = newResult.substring(0,nkh)
                        // Slices of ten characters or fewer, such as [], fall through to the empty
                        // result below.
                        if (!TextUtils.isEmpty(newResult) && newResult.length > 10){
                            val array = JSONArray(newResult)
                            val temArray = arrayListOf<String>()
                            for (i in 0 until array.length()){
                                temArray.add(array.getString(i))
                            }
                            it.resume(temArray)
                            return
                        }
                    }catch (e:Exception){
                        it.resume(arrayListOf())
                        return
                    }
                }
                it.resume(arrayListOf())
            }

            override fun onError(e: HttpException) {
                super.onError(e)
                it.resume(arrayListOf())
            }
        })
    }

}
