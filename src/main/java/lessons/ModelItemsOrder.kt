package lessons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.horizontalScroll

fun readModelItemOffset(offset: MutableState<Float>): Float {
    return offset.value
}

/**
 * Moves the user at index one place up (step -1) or down (step 1) in orders, the neighbour taking
 * its place; at either end nothing moves.
 */
fun moveModelItem(orders: SnapshotStateList<Int>, index: Int, step: Int) {
    // orders[i] is the on-screen place of users[i]. The places always stay a permutation of the
    // indices, starting as [0, 1, 2, …].
    val place = orders[index]
    // This keeps every place inside 0..size-1.
    if (place + step !in orders.indices) return
    // The neighbour is found by its value, place + step, so this has to run before the moved user
    // takes that value.
    orders.replaceAll(if (step < 0) IncrementIfEqual(place + step) else DecrementIfEqual(place + step))
    orders[index] = place + step
}

// A user's card: photo, name and position; dragging it up or down moves it one place
@Composable
fun ModelItemsOrderCardContent(item: User, currentOffset: MutableState<Float>, orders: SnapshotStateList<Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .draggable(
                rememberDraggableState { currentOffset.value += it },
                Orientation.Vertical,
                onDragStopped = {
                    val step = currentOffset.value.let { if (it > 40f) 1 else if (it < -40f) -1 else 0 }
                    currentOffset.value = 0f
                    if (step != 0) moveModelItem(orders, users.indexOf(item), step)
                }
            )
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(item.photo),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape)
        )
        Column(Modifier.padding(start = 10.dp)) {
            Text("${item.surName} ${item.firstName} ${item.lastName}")
            Text(item.position, color = Color.Gray)
        }
    }
}

// The users' cards in the order that orders gives, under a sticky header of order actions
@Composable
fun ModelItemsOrder(exit: () -> Unit, key: String) {
    if (key == "Wq4NcL8tRb") {
        // Each user gets one place, starting in users' own order.
        val orders = remember { users.indices.toList().toMutableStateList() }
        // Each place is paired with its user and the pairs are sorted. This reruns on every
        // recomposition, and a change to orders causes one.
        val sorted = orders.zip(users).sortedWith(ModelItemsOrderComparator<User>()).map { it.second }
        LazyColumn(Modifier.fillMaxWidth()) {
            // The header is wider than the narrow frame: it scrolls sideways so every action stays reachable
            stickyHeader {
                // propagateMinConstraints keeps the header at least as wide as the frame inside
                // the sideways scroll.
                Box(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), propagateMinConstraints = true) {
                    ModelItemsOrderStickyHeader(orders)(this@stickyHeader)
                }
            }
            // The users themselves are the keys, so a card keeps its state when it moves.
            items(sorted, key = { it }) { user ->
                ModelItemsOrderCard(users, orders)(this, users.indexOf(user))
            }
        }
    }
}
