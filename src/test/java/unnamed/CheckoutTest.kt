/*
 * Exercises the subscription purchase paths against a local HTTP backend and checks what ends up
 * in the view model's state, in SubscriptionStore and in toasts. Each test points
 * BillingConfig.checkoutUrl at a server it owns (the first test also sets ApiClient.STUB_SERVER),
 * drives purchasePlan, RouteActionHandler or CartCheckoutAction, then asserts the cart and the
 * recorded subscriptions. Both settings are process-wide, so reset() restores them after every
 * test. The first test also runs a Python script as a separate process and polls the main looper
 * until the asynchronous checkout settles.
 */
package unnamed

import android.app.Application
import com.renvilor.vyxelapps.AppViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.compose.runtime.mutableStateOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a fresh instance for every test method, so each test starts from a new view
     * model.
     */
    private val vm = AppViewModel(app)
    private val pro = SubscriptionPlan("pro_monthly", "Pro", priceCents = 499)
    /**
     * The annual plan, used where the recorded renewal date is checked to lie about a year ahead.
     */
    private val team = SubscriptionPlan("team_annual", "Team", priceCents = 9900, cycle = BillingCycle.ANNUAL)

    /**
     * Builds the cart entry a plan becomes by copying sku, name, price, currency and cycle; the
     * five-argument call inside resolves to the PaidItem constructor, not back to this
     * one-argument helper.
     */
    private fun PaidItem(plan: SubscriptionPlan) = PaidItem(plan.sku, plan.name, plan.priceCents, plan.currency, plan.cycle)

    /**
     * UnconfinedTestDispatcher runs main-dispatcher coroutines at once on the calling thread, so
     * most tests can assert as soon as a call returns.
     */
    @Before
    fun mainOnThisThread() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * BillingConfig.checkoutUrl and the system property are process-wide, so they are put back
     * after every test, whatever the test set.
     */
    @After
    fun reset() {
        Dispatchers.resetMain()
        BillingConfig.checkoutUrl = ""
        System.clearProperty(ApiClient.STUB_SERVER)
    }

    /**
     * Checks the in-memory state and what SubscriptionStore has saved on the device, so a purchase
     * that reached only one of them still fails.
     */
    private fun assertNothingRecorded() {
        assertEquals(emptyList<ActiveSubscription>(), vm.currentState().subscriptions)
        assertEquals(emptyList<ActiveSubscription>(), SubscriptionStore.load(app))
    }

    @Test
    fun cartOfTwoPlansCheckedOutAtTheStubIsAnsweredUnpaidUnlocksNothingAndSaysSo() {
        Dispatchers.resetMain() // the view model's scope runs on the main looper, as in the app
        val server = ProcessBuilder("python3", "stubs/server.py", "--port", "0", "--quiet")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        try {
            val base = Regex("http://127\\.0\\.0\\.1:\\d+").find(server.inputStream.bufferedReader().readLine().orEmpty())?.value
            assertNotNull("stub server did not start", base)
            // Non-null here, because assertNotNull above throws otherwise.
            System.setProperty(ApiClient.STUB_SERVER, base!!)
            BillingConfig.checkoutUrl = "https://checkout.example/checkout"
            // both catalogue plans into the cart (the payments screen's cart toggle), then Checkout
            SubscriptionCatalog.plans().forEach { RouteActionHandler(vm, 12).invoke(it) }
            assertEquals(2, vm.currentState().cart.size)

            CartCheckoutAction(vm.currentState(), vm, mutableStateOf(DrawerDest.CART)).invoke()
            // The deadline bounds the wait if the checkout never settles; the assertions below
            // then report whatever state was reached.
            val deadline = System.currentTimeMillis() + 20_000
            // The loop ends once the cart is empty and at least two toasts were shown. Each pass
            // idles the main looper so work posted there runs, then sleeps 50 ms to let the
            // external process answer.
            while ((vm.currentState().cart.isNotEmpty() || ShadowToast.shownToastCount() < 2) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }

            assertEquals("The payment could not be completed.", ShadowToast.getTextOfLatestToast())
            // Pins the toast total to exactly two, beyond checking the latest text.
            assertEquals(2, ShadowToast.shownToastCount())
            // the plans leave the cart, and an unpaid plan is not recorded: nothing shows "Subscribed"
            assertEquals(emptyList<PaidItem>(), vm.currentState().cart)
            assertNothingRecorded()
        } finally {
            // destroy() followed by a bounded waitFor makes sure the Python process has ended
            // before the next test, even when an assertion above failed.
            server.destroy()
            server.waitFor(10, TimeUnit.SECONDS)
        }
    }

    @Test
    fun onlyAPurchasablePlanGoesToCheckoutAndIsRecorded() {
        // use shuts the mock server down when the block ends.
        MockWebServer().use { backend ->
            repeat(2) { backend.enqueue(MockResponse().setBody("""{"paid":true,"status":"succeeded"}""")) }
            BillingConfig.checkoutUrl = backend.url("/checkout").toString()
            runBlocking {
                // A single space counts as a blank SKU, as the assertion message below states.
                purchasePlan(vm, pro.copy(sku = " "))
                purchasePlan(vm, pro.copy(priceCents = 0))
            }
            // requestCount counts every request the backend received, so zero shows that neither
            // purchase reached checkout.
            assertEquals("a blank SKU or a zero price is never checked out", 0, backend.requestCount)
            assertNothingRecorded()

            // the test's own backend answers paid: the plan is recorded and leaves the cart
            vm.setState(vm.currentState().copy(cart = listOf(PaidItem(team))))
            runBlocking { purchasePlan(vm, team) }
            // takeRequest returns the earliest recorded request, which is the team purchase
            // because nothing was sent before it.
            val body = backend.takeRequest().body.readUtf8()
            // The body is passed as the message so a failure shows what was sent; amount_cents
            // must equal the plan's priceCents, 9900.
            assertTrue(body, body.contains("\"sku\":\"team_annual\"") && body.contains("\"amount_cents\":9900"))
            val sub = vm.currentState().subscriptions.single()
            assertEquals("team_annual", sub.sku)
            // 360 days is 360 × 24 × 3600 × 1000 = 31,104,000,000 ms, which is beyond Int range,
            // hence the Long literal 360L. The check only requires more than 360 days, not an
            // exact year.
            assertTrue("renews a year on", sub.renewsAt - System.currentTimeMillis() > 360L * 24 * 3600 * 1000)
            assertEquals(emptyList<PaidItem>(), vm.currentState().cart)
        }
    }

    @Test
    fun aPlanWithABlankSkuIsNeitherBoughtNorPutInTheCart() {
        MockWebServer().use { backend ->
            BillingConfig.checkoutUrl = backend.url("/checkout").toString()
            val blank = pro.copy(sku = "")
            // Neither action code accepts a blank SKU: no request is sent and the cart stays
            // empty.
            RouteActionHandler(vm, 11).invoke(blank)
            RouteActionHandler(vm, 12).invoke(blank)
            assertEquals(0, backend.requestCount)
            assertEquals(emptyList<PaidItem>(), vm.currentState().cart)
            // the cart toggle takes a purchasable plan in, and out again
            RouteActionHandler(vm, 12).invoke(pro)
            assertEquals(listOf(PaidItem(pro)), vm.currentState().cart)
            RouteActionHandler(vm, 12).invoke(pro)
            assertEquals(emptyList<PaidItem>(), vm.currentState().cart)
        }
    }

    @Test
    fun anUnconfiguredCheckoutOrAnAnswerWithoutPaidTrueShowsTheCheckoutsMessage() {
        // This test has not set checkoutUrl yet, so purchasePlan meets the unconfigured checkout.
        runBlocking { purchasePlan(vm, pro) }
        assertEquals("Checkout is not configured in this build; nothing will be charged.", ShadowToast.getTextOfLatestToast())
        MockWebServer().use { backend ->
            backend.enqueue(MockResponse().setBody("""{"paid":"true","status":"succeeded"}"""))
            backend.enqueue(MockResponse().setResponseCode(500))
            BillingConfig.checkoutUrl = backend.url("/checkout").toString()
            runBlocking { purchasePlan(vm, pro); purchasePlan(vm, pro) }
            // Both purchases were sent, so the message checked below comes from the answers, not
            // from missing configuration.
            assertEquals(2, backend.requestCount)
        }
        assertEquals("The payment could not be completed.", ShadowToast.getTextOfLatestToast())
        assertNothingRecorded()
    }

    @Test
    fun cartCheckoutSendsOnlyCataloguePlansAndClosesTheCart() {
        MockWebServer().use { backend ->
            BillingConfig.checkoutUrl = backend.url("/checkout").toString()
            val cart = listOf(PaidItem(pro), PaidItem(team))
            vm.setState(vm.currentState().copy(cart = cart))
            // Typed Any? so the action can clear it; null afterwards means the cart destination
            // was closed.
            val destination = mutableStateOf<Any?>(DrawerDest.CART)

            // The state snapshot is passed in, so the action works on the cart as it stood at this
            // call.
            CartCheckoutAction(vm.currentState(), vm, destination).invoke()

            // neither is a plan of this build's catalogue, so neither item goes to checkout
            assertEquals(0, backend.requestCount)
            assertEquals(null, destination.value)
            // Items that were not sent stay in the cart unchanged.
            assertEquals(cart, vm.currentState().cart)
            assertNothingRecorded()
        }
    }
}
