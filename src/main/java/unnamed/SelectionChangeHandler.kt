/*
 * Runs on new layout coordinates: stores them on the state and, when selection is enabled,
 * recomputes the state's m, n and o values for the current mode, calls CoroutineErrors.M, then
 * passes geometry to e.b.e once every layout piece is present.
 */
package unnamed

class SelectionChangeHandler  (
    val state: CancellableContinuation2,
    val selectionEnabled: Boolean,
    val gestureState: GestureState,
    val layout: ContinuationHolder2,
    val position: ActionSet,
    val density: StateStore) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
      val coordinates = it as b52
      state.h = coordinates
      state.d()?.b = coordinates
      if (selectionEnabled) {
        if (state.a() == SelectionMode.Selection) {
          // gestureState is cast to i92 only when state.l.value is true, so only then can the cast
          // throw.
          if (state.l.value && (gestureState as i92).a()) {
            layout.r()
          }else{
            layout.o()
          }
          state.m.value = StateReader.L(
              layout,
              true
          )
          state.n.value = StateReader.L(
              layout,
              false
          )
          state.o.value = CancelToken.isUnset(position.b)
        }else if (state.a() === SelectionMode.Cursor) {
          state.o.value = StateReader.L(
              layout,
              true
          )
        }
        CoroutineErrors.M(state,position,density)

        state.d()?.let { layoutResult->
          val e = state.e
          // Geometry is forwarded only when e is set, state.b() holds, inner exists with v() true,
          // decoration exists and e.a.b.get() is still e.
          if (e != null&&state.b()) {
            val inner = layoutResult.b
            if (inner != null && inner.v()) {
              val decoration = layoutResult.c
              if (decoration != null) {
                val textLayout = layoutResult.a
                val toRoot = sd(4, inner)
                val visibleBounds = bt3.a(inner)
                val decorationBounds = inner.L(decoration, false)
                if (e.a.b.get() == e) {
                  e.b.e(position, density, textLayout, toRoot, visibleBounds, decorationBounds)
                }
              }
            }
          }
        }
      }
    }
  }
