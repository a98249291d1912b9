/*
 * Adds pointer-drag scrolling to Compose scroll containers on top of the platform scroll
 * modifiers. Each helper launches a scrollBy call per drag delta in a remembered coroutine scope,
 * so drag callbacks never suspend. The horizontal variants also take vertical scroll input and
 * apply it to their horizontal state. The verticalScroll and horizontalScroll wrappers shadow the
 * platform names, so existing call sites get drag support unchanged.
 */
package ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.horizontalScroll as platformHorizontalScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll as platformVerticalScroll
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.launch

/**
 * composed gives each modified element its own remembered scope, and that scope's pending scrolls
 * are cancelled when the element leaves composition.
 */
fun Modifier.verticalScrollHelper(state: ScrollableState, enabled: Boolean = true, reverseScrolling: Boolean = false) = composed {
  val scope = rememberCoroutineScope()

  // Drag delta is negated so content follows the pointer: dragging down by 10px scrolls the state
  // back by 10px (forward when reversed).
  draggable(rememberDraggableState { delta -> scope.launch { state.scrollBy(-delta) } }, Orientation.Vertical, enabled, reverseDirection = reverseScrolling)
}

fun Modifier.horizontalScrollHelper(state: ScrollableState, enabled: Boolean = true, reverseScrolling: Boolean = false) = composed {
  val scope = rememberCoroutineScope()

  // Dragging scrolls horizontally, and vertical scroll input is redirected to the horizontal state.
  draggable(rememberDraggableState { delta -> scope.launch { state.scrollBy(-delta) } }, Orientation.Horizontal, enabled, reverseDirection = reverseScrolling).scrollable(
    rememberScrollableState {
      scope.launch { state.scrollBy(-it) }
      // Returning the whole delta reports the vertical input as consumed, so an enclosing vertical
      // scroller does not also move, even though the actual scroll runs later in the launched
      // coroutine.
      it
    },
    Orientation.Vertical,
    enabled,
    reverseScrolling
  )
}

fun Modifier.horizontalSnapHelper(state: ScrollableState) = composed {
  val scope = rememberCoroutineScope()

  // When a drag ends, any scroll still running on the state is cancelled, and no snap position is
  // computed.
  draggable(
    rememberDraggableState { delta ->
      scope.launch {
        state.scrollBy(-delta)
      }
    },
    Orientation.Horizontal,
    onDragStopped = {
      scope.launch { state.stopScroll() }
    }
  )
}

fun Modifier.horizontalSnapHelper(state: LazyListState) = composed {
  val scope = rememberCoroutineScope()

  // With firstVisibleItemIndex 3, a release velocity of -800 targets item 4, while a velocity of 0
  // or more targets item 3.
  draggable(
    rememberDraggableState { delta -> scope.launch { state.scrollBy(-delta) } },
    Orientation.Horizontal,
    onDragStopped = { velocity ->
      // Snap to the first visible item, or the next one when flung towards the end.
      val target = if (velocity < 0f) state.firstVisibleItemIndex + 1 else state.firstVisibleItemIndex
      scope.launch { state.animateScrollToItem(target) }
    }
  ).scrollable(
    rememberScrollableState { delta ->
      scope.launch { state.scrollBy(-delta) }
      // The default fling continues the vertical-to-horizontal scroll after that gesture ends.
      delta
    },
    Orientation.Vertical,
    flingBehavior = ScrollableDefaults.flingBehavior()
  )
}

/**
 * Both modifiers get the same state and flags, so platform input and drags move one position in
 * the same direction.
 */
fun Modifier.verticalScroll(
  state: ScrollState,
  enabled: Boolean = true,
  flingBehavior: FlingBehavior? = null,
  reverseScrolling: Boolean = false,
) = platformVerticalScroll(state, enabled, flingBehavior, reverseScrolling).verticalScrollHelper(
  state, enabled, reverseScrolling
)

fun Modifier.horizontalScroll(
  state: ScrollState,
  enabled: Boolean = true,
  flingBehavior: FlingBehavior? = null,
  reverseScrolling: Boolean = false,
) = platformHorizontalScroll(state, enabled, flingBehavior, reverseScrolling).horizontalScrollHelper(
  state, enabled, reverseScrolling
)
