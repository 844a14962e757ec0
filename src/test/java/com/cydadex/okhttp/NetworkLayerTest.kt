/*
 * Exercises the app's HTTP layer against MockWebServer. It checks how the {code,msg,data} envelope
 * is unwrapped into the callback's type, how failures reach onError with a code, and how empty
 * data and a bare POST are handled. Every request goes through the HttpRequest singleton, and each
 * test polls until the callback it expects has run.
 */
package com.cydadex.okhttp

import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    class Item {
        var name: String? = null
    }

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** Sends a GET through the app's HttpRequest and waits for its callback on the main thread. */
    private fun <T> get(url: String, callBack: RequestCallBack<T>, done: () -> Boolean) {
        // The q value holds a space, which arrives encoded as '+'.
        HttpRequest.getInstance().getRequest(url, mapOf("q" to "a b"), callBack)
        waitFor(done = done)
    }

    @Test
    fun envelopeIsUnwrappedIntoTheCallbackType() {
        // Responses are served in enqueue order, one per request below: code 1 with an object,
        // code 1 with count and list, then a plain body.
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":{"name":"one"}}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":{"count":7,"list":[{"name":"a"},{"name":"b"}]}}"""))
        server.enqueue(MockResponse().setBody("raw text"))

        var item: Item? = null
        get(server.url("/item").toString(), object : RequestCallBack<Item>() {
            override fun onResponse(result: Item) {
                item = result
            }
        }) { item != null }
        assertEquals("one", item!!.name)
        // takeRequest returns the first recorded request, the /item call, so its path shows the
        // encoded query.
        assertEquals("/item?q=a+b", server.takeRequest().path)

        var list: List<Item>? = null
        var total = 0
        get(server.url("/list").toString(), object : RequestCallBack<List<Item>>() {
            override fun onResponse(result: List<Item>) {
                list = result
            }

            // The list form also reports data.count, 7 here, through this separate callback.
            override fun onListTotalNum(totalNum: Int) {
                total = totalNum
            }
        }) { list != null && total > 0 }
        assertEquals(listOf("a", "b"), list!!.map { it.name })
        assertEquals(7, total)

        var raw: String? = null
        get(server.url("/raw").toString(), object : RequestCallBack<HttpString>() {
            // HttpString receives the body as is, without envelope parsing.
            override fun onResponse(result: HttpString) {
                raw = result.str
            }
        }) { raw != null }
        assertEquals("raw text", raw)
    }

    @Test
    fun failuresReachOnErrorWithTheirCode() {
        // Code 0 carries the server's msg into the exception; unparseable text fails with code -1.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"bad thing","data":null}"""))
        server.enqueue(MockResponse().setBody("not json"))

        val errors = mutableListOf<HttpException>()
        val callBack = object : RequestCallBack<Item>() {
            override fun onResponse(result: Item) {
                throw AssertionError("no success expected")
            }

            override fun onError(e: HttpException) {
                errors.add(e)
            }
        }
        get(server.url("/refused").toString(), callBack) { errors.size == 1 }
        get(server.url("/garbled").toString(), callBack) { errors.size == 2 }
        // With the server down, the third request cannot connect and also ends with code -1.
        server.shutdown()
        get(server.url("/down").toString(), callBack) { errors.size == 3 }

        assertEquals("bad thing", errors[0].message)
        assertEquals(listOf(0, -1, -1), errors.map { it.code })
    }

    @Test
    fun emptyDataReachesATypedCallbackAsNothingAndABarePostStaysAPost() {
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":""}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":"done"}"""))

        var called = false
        // Starts non-null, so the null assertion proves the callback replaced it.
        var item: Item? = Item()
        get(server.url("/empty").toString(), object : RequestCallBack<Item>() {
            override fun onResponse(result: Item?) {
                item = result
                called = true
            }
        }) { called }
        assertNull(item)
        // Consumes the /empty request so the next takeRequest returns the POST.
        server.takeRequest()

        var answer: String? = null
        // Both extra arguments are null, yet the request must still go out as a POST.
        HttpRequest.getInstance().postRequest(server.url("/bare").toString(), null, null, object : RequestCallBack<String>() {
            override fun onResponse(result: String) {
                answer = result
            }
        })
        waitFor { answer != null }
        assertEquals("POST", server.takeRequest().method)
    }
}
