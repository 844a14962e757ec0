/*
 * Sends a short-video link to a parsing HTTP API and turns the JSON reply into a VideoParse passed
 * to the caller's lambdas. Each method formats the link into an ApiInterface URL template and
 * issues a GET through HttpRequest. When code is 200, it deserializes the "data" field with Gson.
 * parseUrl rebuilds images from live_photo entries. parseDeputyUrl prefers url over video and
 * falls back to parseUrl when the code is not 200.
 */
package com.renrifen.videoeditor.videoparse

import android.text.TextUtils
import com.google.gson.Gson
import com.cydadex.okhttp.api.ApiInterface
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import org.json.JSONObject

object VideoParseService {
    /**
     * 短视频链接解析
     */
    internal fun parseUrl(urlString: String,successResult:(data:VideoParse)-> Unit,failure:() -> Unit) {
        // String.format puts urlString into the template's placeholder.
        HttpRequest.getInstance().getRequest(String.format(ApiInterface.PARSE_SHORT_VIDEO_URL,urlString),null,object :
            RequestCallBack<HttpString?>() {
            override fun onResponse(response: HttpString?) {
                try {
                    val str = response!!.str
                    if (!TextUtils.isEmpty(str)) {
                        val json = JSONObject(str)
                        // If "code" is missing or not numeric, getInt throws JSONException, which
                        // the catch turns into failure.
                        if(json.getInt("code") == 200) {
                            val data = json.getString("data")
                            val videoParse = Gson().fromJson(data, VideoParse::class.java)
                            if(videoParse != null){
                                val live_photo: List<LivePhotoItem>? = videoParse?.live_photo;
                                // For example, two live_photo items with images a and b replace
                                // images with [a, b]. A null or empty live_photo keeps the images
                                // Gson parsed.
                                if(live_photo != null && live_photo.size>0){
                                    val images :MutableList<String> = mutableListOf()
                                    for (livePhotoItem in live_photo) {
                                        images.add(livePhotoItem.image);
                                    }
                                    videoParse.images = images;
                                }
                            }
                            // If data is the JSON literal null, Gson returns null, the !! throws,
                            // and the catch reports failure.
                            successResult(videoParse!!)
                        }else{
                            failure.invoke();
                        }
                    }
                } catch (e: Exception) {
                    failure.invoke()
                }
            }
            // Transport or HTTP errors run the base handler first and then report failure.
            override fun onError(e: HttpException) {
                super.onError(e)
                failure.invoke();
            }
        })
    }

    /**
     * 短视频链接备用方案地址
     */
    fun parseDeputyUrl(urlString: String,successResult:(data:VideoParse)-> Unit,failure:() -> Unit) {
        HttpRequest.getInstance().getRequest(String.format(ApiInterface.PARSE_SHORT_VIDEO_DEPUTY_URL,urlString),null,object :
            RequestCallBack<HttpString?>() {
            override fun onResponse(response: HttpString?) {
                try {
                    var str = response!!.str
                    if (!TextUtils.isEmpty(str)) {
                        val json = JSONObject(str)
                        if(json.getInt("code") == 200) {
                            val data = json.getString("data")
                            val videoParse = Gson().fromJson(data, VideoParse::class.java)
                            if(videoParse != null){
                                var url = videoParse.url
                                // For example, a non-empty url "u" overwrites video with "u",
                                // while an empty or null url keeps the parsed video.
                                if(!TextUtils.isEmpty(url)){
                                    videoParse.video = url;
                                }
                            }
                            successResult(videoParse!!)
                        }else{
                            // A non-200 code retries the same link through parseUrl with the same
                            // lambdas, so the caller gets the primary service's result or failure.
                            parseUrl(urlString,successResult,failure);
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions here call failure directly, without falling back to parseUrl.
                    failure.invoke()
                }
            }
            override fun onError(e: HttpException) {
                super.onError(e)
                // Network errors also skip the parseUrl fallback and go straight to failure.
                failure.invoke();
            }
        })
    }



}
