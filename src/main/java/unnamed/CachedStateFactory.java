/*
 * Lazily creates one CachedState, stores it in an observable cache and reuses it on later
 * getOrCreate calls. Creation also adds a new StateKey to the owner's animations. Every call
 * refreshes the state's functions and rebinds it to the owner's current segment and the given
 * target.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CachedStateFactory {
   public final ParcelableMutableState cache;
   public final KeyedProviders factory;
   public final LayoutState owner;

   public CachedStateFactory(LayoutState owner, KeyedProviders factory, String label) {
      this.owner = owner;
      this.factory = factory;
      this.cache = StateFactory.mutableStateOf((Object)null);
   }

   public final CachedState getOrCreate(Function1 keyFn, Object targetValue, ArrayCursor cursor, Function1 valueFn) {
      ParcelableMutableState cache = this.cache;
      CachedState state = (CachedState)cache.getValue();
      AnimationTransition transition = this.owner;
      if (state == null) {
         // valueFn runs twice on the current state value: once for the key's initial value, and
         // once to feed the key provider, whose returned cursor is cleared before the StateKey
         // gets it.
         Object initialValue = valueFn.invoke(transition.getStateValue());
         Object keyValue = valueFn.invoke(transition.getStateValue());
         KeyedProviders factory = this.factory;
         ArrayCursor keyCursor = (ArrayCursor)factory.keyProvider.invoke(keyValue);
         keyCursor.clear();
         StateKey key = new StateKey(transition, initialValue, keyCursor, factory);
         state = new CachedState(this, key, keyFn, valueFn);
         cache.setValue(state);
         transition.animations.add(key);
      }

      state.valueFn = valueFn;
      state.keyFn = keyFn;
      state.bind(transition.getSegment(), targetValue, cursor);
      return state;
   }
}
