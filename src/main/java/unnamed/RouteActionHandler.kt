package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.launch

/**
 * The route host's callbacks on the view model, by buttonType (the numbers [AppActionHandler]
 * gave them, whose other kinds stay out of the build): 11 buys a plan, 12 puts a plan in the cart
 * or takes it out, 17 picks the app to compare with, 18 takes an item out of the cart, 19 saves
 * the profile, 20 looks for apps to compare with.
 * p1 is cast to the type its branch expects, so a mismatched argument throws.
 */
internal class RouteActionHandler(
    private val viewModel: AppViewModel,
    private val buttonType: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (buttonType) {
            11 -> {
                val plan = p1 as SubscriptionPlan
                // Only purchasable plans start a purchase. It runs in the view model's scope, so
                // this call does not wait for it.
                if (plan.isPurchasable) viewModel.viewModelScope.launch { purchasePlan(viewModel, plan) }
            }
            12 -> {
                val mockPlan = p1 as SubscriptionPlan
                if (mockPlan.isPurchasable) {
                    // Toggles the plan: removes it when already listed, appends it otherwise
                    val isActive = viewModel.currentState().cart.any { it.sku == mockPlan.sku }
                    viewModel.updateState(
                        viewModel.currentState()
                            .copy(
                                cart = if (isActive) viewModel.currentState()
                                    .cart
                                    .filter { it.sku != mockPlan.sku }
                                else viewModel.currentState()
                                    .cart.plus(
                                        PaidItem(
                                            sku = mockPlan.sku,
                                            name = mockPlan.name,
                                            price = mockPlan.priceCents,
                                            currency = mockPlan.currency,
                                            cycle = mockPlan.cycle
                                        )
                                    )
                            )
                    )
                }
            }
            18 -> {
                val plan = (p1 as PaidItem).sku
                // Removes every cart item whose sku equals the removed item's. An unknown sku
                // leaves the list unchanged.
                viewModel.updateState(
                    viewModel.currentState()
                        .copy(
                            cart = viewModel.currentState().cart.filter { it.sku != plan })
                )
            }
            19 -> {
                val profile = p1 as UserProfile
                viewModel.onProfileSelected(profile)
            }
            // AppActionHandler's 17 and 20 call onPackageAction and onRepoSelected, which no file
            // holds; the comparison's pick and search are CompareScreen.kt's.
            17 -> viewModel.selectCompareApp(p1 as GitHubRepo)
            20 -> viewModel.searchCompareCandidates(p1 as String)
        }
        return Unit
    }
}
