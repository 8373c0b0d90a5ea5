/*
 * Writes a fixed value into a MutableState, chosen by the actionId given at construction, and
 * returns Unit. The values are MainDestination or DrawerDest constants, route strings such as
 * "MAIN", "ADD_REPO", "MANAGE_REPOS" and "INSTALLED_APPS", Booleans, or null. Id 12 instead passes
 * the state to Drawer.setOpen with false. Several ids write the same value: 1 and 11 both write
 * "MAIN", and 3 and 5 both write "MANAGE_REPOS". Ids outside 0 to 28 take the default branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PropertyResetAction implements Function0 {
    public final MutableState $property;
    public final int actionId;

    public PropertyResetAction(int actionId, MutableState $property) {
        this.actionId = actionId;
        this.$property = $property;
    }

    @Override
    public final Object invoke() {
        // The stored type depends on the id, so each instance must be paired with a state whose
        // readers accept that type. For example, id 4 stores the SEARCH constant while id 1 stores
        // a String.
        switch (this.actionId) {
            case 0:
                this.$property.setValue(MainDestination.HOME);
                return Unit.INSTANCE;
            case 1:
                this.$property.setValue("MAIN");
                return Unit.INSTANCE;
            case 2:
                this.$property.setValue("ADD_REPO");
                return Unit.INSTANCE;
            case 3:
                this.$property.setValue("MANAGE_REPOS");
                return Unit.INSTANCE;
            case 4:
                this.$property.setValue(MainDestination.SEARCH);
                return Unit.INSTANCE;
            case 5:
                this.$property.setValue("MANAGE_REPOS");
                return Unit.INSTANCE;
            case 6:
                this.$property.setValue("INSTALLED_APPS");
                return Unit.INSTANCE;
            case 7:
                // Ids 7 and 8 store true; ids 9 and 28 and the default branch store false.
                this.$property.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.$property.setValue(true);
                return Unit.INSTANCE;
            case 9:
                this.$property.setValue(false);
                return Unit.INSTANCE;
            case 10:
                // Ids 10, 13 to 15, 18 to 24, 26 and 27 all clear the state to null.
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.$property.setValue("MAIN");
                return Unit.INSTANCE;
            case 12:
                // The only branch that does not call setValue itself; the state is handed to
                // Drawer.setOpen along with false.
                Drawer.setOpen(this.$property, false);
                return Unit.INSTANCE;
            case 13:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 16:
                // Ids 16, 17 and 25 store the DrawerDest constants CART, MY_SUBSCRIPTIONS and
                // PAYMENTS.
                this.$property.setValue(DrawerDest.CART);
                return Unit.INSTANCE;
            case 17:
                this.$property.setValue(DrawerDest.MY_SUBSCRIPTIONS);
                return Unit.INSTANCE;
            case 18:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.$property.setValue(DrawerDest.PAYMENTS);
                return Unit.INSTANCE;
            case 26:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 27:
                this.$property.setValue(null);
                return Unit.INSTANCE;
            case 28:
                this.$property.setValue(false);
                return Unit.INSTANCE;
            // Any id below 0 or above 28 writes false here, the same as id 28.
            default:
                this.$property.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
