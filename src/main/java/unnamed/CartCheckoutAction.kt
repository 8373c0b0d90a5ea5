package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.launch

/**
 * The cart's Checkout (MultiActionCallable's kind 16, which stays out of the build with that
 * class): each cart item whose SKU is a catalogue plan goes to [purchasePlan] in the view model's
 * scope (which checks out only a purchasable one), then the cart closes. Items not in the
 * catalogue are skipped; [destination] is cleared once the checkouts are launched, not when they
 * finish.
 */
class CartCheckoutAction(
    private val state: UiState,
    private val viewModel: AppViewModel,
    private val destination: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        for (item in state.cart) {
            // purchasePlan itself leaves a plan that is not purchasable alone
            val plan = SubscriptionCatalog.find(item.sku) ?: continue
            viewModel.viewModelScope.launch { purchasePlan(viewModel, plan) }
        }
        destination.value = null
    }
}
