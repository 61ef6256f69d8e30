package app.net

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The backend stand-in's answers, computed from the request and its data. */
class BackendServerTest {
    /**
     * Config keys are config.<configKey>.<appSource>, optionally followed by .<channel>; a
     * channel-specific key wins over the general one. black.channels lists the channels that
     * black-match flags.
     */
    private val backend = TestBackend.start(
        """
        config.version_message_info.cnwf = {"versionId":"1.0.1","downloadUrl":"download/a.apk","mustUpdate":"false"}
        config.version_message_info.cnwf.vip = {"versionId":"2.0.0","downloadUrl":"https://host.test/b.apk"}
        black.channels = black,bad
        """.trimIndent()
    )
    private val client = HttpClient.newHttpClient()

    @After
    fun tearDown() = backend.stop()

    /**
     * The JSON body is parsed whatever the HTTP status, so error codes are checked in the body.
     */
    private fun call(path: String, body: String? = null): JsonObject {
        val request = HttpRequest.newBuilder(URI.create(backend.url + path))
        if (body != null) request.POST(HttpRequest.BodyPublishers.ofString(body))
        val response = client.send(request.build(), HttpResponse.BodyHandlers.ofString())
        return JsonParser.parseString(response.body()).asJsonObject
    }

    private fun config(appSource: String, channel: String): JsonObject =
        call("gj_app/v1/configInfo/list.json",
            """{"configKey":"version_message_info","appSource":"$appSource","channelName":"$channel"}""")
            .getAsJsonObject("data")

    @Test
    fun configValueByKeyAppSourceAndChannel() {
        val general = config("cnwf", "huawei")
        assertEquals(1, general.get("status").asInt)
        // configValue is JSON text inside a string, so it is parsed a second time.
        val value = JsonParser.parseString(general.get("configValue").asString).asJsonObject
        assertEquals("1.0.1", value.get("versionId").asString)
        // A relative downloadUrl is resolved against the backend's own url; an absolute one comes
        // back unchanged.
        assertEquals(backend.url + "download/a.apk", value.get("downloadUrl").asString)

        val vip = JsonParser.parseString(config("cnwf", "vip").get("configValue").asString).asJsonObject
        assertEquals("2.0.0", vip.get("versionId").asString)
        assertEquals("https://host.test/b.apk", vip.get("downloadUrl").asString)

        // An unknown appSource gives status 0 and an empty value, not an error.
        val none = config("other", "huawei")
        assertEquals(0, none.get("status").asInt)
        assertEquals("", none.get("configValue").asString)
    }

    @Test
    fun sdkAnswersFollowTheRequest() {
        val device = """{"fingerprint":"oaid-1","channel":"black"}"""
        val fid1 = call("track/v2/register", device).getAsJsonObject("data").get("fid").asString
        val fid2 = call("track/v2/register", device).getAsJsonObject("data").get("fid").asString
        // Each register call issues a new fid, even for the same device.
        assertNotEquals(fid1, fid2)

        assertTrue(call("app-customer-web/channel/black-match?channel=bad&fid=$fid1")
            .getAsJsonObject("data").get("flag").asBoolean)
        val clean = call("app-customer-web/channel/black-match?channel=huawei&fid=$fid1").getAsJsonObject("data")
        assertEquals(false, clean.get("flag").asBoolean)
        // ts is a number sent as a string.
        assertTrue(clean.get("ts").asString.toLong() > 0)

        val token1 = call("user/v1/loginById", """{"deviceId":"d1"}""").getAsJsonObject("data").get("token").asString
        // The token stays the same for a deviceId and differs between devices.
        assertEquals(token1, call("user/v1/loginById", """{"deviceId":"d1"}""").getAsJsonObject("data").get("token").asString)
        assertNotEquals(token1, call("user/v1/loginById", """{"deviceId":"d2"}""").getAsJsonObject("data").get("token").asString)
    }

    @Test
    fun switchConfigIsNotServedAsPlainText() {
        val reply = call("zero/v1/luck/load?appSource=cnwf&channel=huawei")
        // The 404 is the code field of the JSON body.
        assertEquals(404, reply.get("code").asInt)
        assertTrue(reply.get("data").isJsonNull)
    }
}
