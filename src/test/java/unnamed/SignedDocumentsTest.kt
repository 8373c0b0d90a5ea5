/*
 * Checks that signed documents fetched over HTTP are adopted only when all of these hold: the
 * ECDSA signature verifies, the document has not expired, its schema or format field matches, and
 * its sequence does not go back. The dispatcher serves the shared doc at the tenant config and
 * index paths and sig at the matching .sig paths, so publish changes what every later fetch
 * receives. There are three consumers: refresh for the tenant config, TrustStateRestorer for the
 * store index, and loadFederatedTrust for the federated index. tearDown resets TenantConfigCache,
 * whose fields are global.
 */
package unnamed

import android.content.Context
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignedDocumentsTest {
    private val server = MockWebServer()
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var doc = ""
    private var sig = ""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Both documents share one doc and sig pair; any other path gets a 404.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/config.json", "/idx/index.json" -> MockResponse().setBody(doc)
                "/config.json.sig", "/idx/index.json.sig" -> MockResponse().setBody(sig)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        TenantConfigCache.current = TenantConfigData()
        TenantConfigCache.configUrl = ""
        server.shutdown()
    }

    // the private half of the pinned "stub-2025" key
    private val key = KeyFactory.getInstance("EC").generatePrivate(
        PKCS8EncodedKeySpec(
            Base64.getDecoder().decode(
                "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCDovtKPT4QU0r/tTGwOOm0hqDMQYk+stE6RZ3XwvEUSaw==",
            ),
        ),
    )

    private fun sign(text: String) = Base64.getEncoder().encodeToString(
        Signature.getInstance("SHA256withECDSA").run { initSign(key); update(text.toByteArray()); sign() },
    )

    /**
     * Passing the signature of different text publishes a document whose signature fails.
     */
    private fun publish(text: String, signature: String = sign(text)) {
        doc = text
        sig = signature
    }

    /**
     * seq is pasted in as the last digit of the generated_at day, so it must stay between 1 and 9.
     */
    private fun tenant(seq: Int, schema: Int = 1, expires: String = "2099-01-01T00:00:00Z") =
        """{"schema_version":$schema,"tenant_id":"t$seq","sequence":$seq,"generated_at":"2025-01-0${seq}T00:00:00Z","expires_at":"$expires"}"""

    private fun index(seq: Int, format: Int = 2, expires: String = "2099-01-01T00:00:00Z") =
        """{"format":$format,"sequence":$seq,"generated_at":"2025-01-0${seq}T00:00:00Z","expires_at":"$expires","apps":[]}"""

    @Test
    fun tenantConfigIsAdoptedOnlyWhenSignedUnexpiredNewerAndSchema1() = runBlocking {
        TenantConfigCache.configUrl = server.url("/config.json").toString()
        publish(tenant(2))
        refresh(app)
        assertEquals("t2", TenantConfigCache.current.tenantId)
        // The body says sequence 3 but the signature covers sequence 4's text, so verification
        // fails and t2 stays.
        publish(tenant(3), sign(tenant(4)))
        refresh(app)
        assertEquals("bad signature", "t2", TenantConfigCache.current.tenantId)
        publish(tenant(3, expires = "2001-01-01T00:00:00Z"))
        refresh(app)
        assertEquals("expired", "t2", TenantConfigCache.current.tenantId)
        publish(tenant(1))
        refresh(app)
        assertEquals("older than held", "t2", TenantConfigCache.current.tenantId)
        publish(tenant(3, schema = 2))
        refresh(app)
        assertEquals("wrong schema", "t2", TenantConfigCache.current.tenantId)
        publish(tenant(3))
        refresh(app)
        assertEquals("t3", TenantConfigCache.current.tenantId)
    }

    @Test
    fun storeIndexIsUsedOnlyWhenSignedUnexpiredFormat2AndNoRollback() = runBlocking {
        TenantConfigCache.current = TenantConfigData(catalogIndexBaseUrl = server.url("/idx/").toString())
        val restorer = TrustStateRestorer(app)
        // "AAAA" cannot verify, and with nothing trusted earlier, restore has nothing to return.
        publish(index(1), "AAAA")
        assertNull("nothing verified yet", restorer.restore())
        publish(index(3))
        // restore returns the verified index text itself.
        assertEquals(index(3), restorer.restore())
        for ((why, text) in listOf(
            "rollback" to index(2),
            "expired" to index(4, expires = "2001-01-01T00:00:00Z"),
            "format" to index(4, format = 1),
        )) {
            publish(text)
            // Each case is refused and the last accepted index, sequence 3, is returned instead.
            assertEquals(why, index(3), restorer.restore())
        }
        publish(index(4), sign(index(5)))
        assertEquals("bad signature", index(3), restorer.restore())
        // The copy kept by TrustStateStore is still sequence 3 after the refusals.
        assertEquals(index(3), TrustStateStore.readReposJson(app))
        publish(index(3))
        assertEquals("the same index again", index(3), restorer.restore())
    }

    @Test
    fun federatedIndexNeedsAStrictlyNewerSequence() = runBlocking {
        // This base URL has no trailing slash, unlike the test above, and still reaches
        // /idx/index.json.
        TenantConfigCache.current = TenantConfigData(catalogIndexBaseUrl = server.url("/idx").toString())
        publish(index(2))
        assertEquals(index(2), loadFederatedTrust(app))
        // Same sequence 2 but different apps: without a higher sequence the new text is refused
        // and the first index is kept.
        publish(index(2).replace("\"apps\":[]", "\"apps\":[{}]"))
        assertEquals(index(2), loadFederatedTrust(app))
        publish(index(3), sign(index(2)))
        assertEquals(index(2), loadFederatedTrust(app))
        val prefs = app.getSharedPreferences("federated_trust_state", Context.MODE_PRIVATE)
        // The accepted sequence is stored as last_sequence in federated_trust_state.
        assertEquals(2, prefs.getInt("last_sequence", -1))
    }
}
