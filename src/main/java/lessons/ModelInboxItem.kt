/*
 * Renders one clickable inbox row for a message: an optional round avatar, then the title above a
 * gray line with sender and sent time. Clicking writes this message into the shared MutableState,
 * so anything reading that state sees it as the selected message.
 */
package lessons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The click lambda is remembered per state and message pair, so recomposition reuses it unless
 * either changes.
 */
@Composable
internal fun ModelInboxItem(
    messageState: MutableState<ModelAddressApi.Message?>,
    message: ModelAddressApi.Message,
    avatars: List<String>
) {
    // Clicking a row selects its message
    val onClick = remember(messageState, message) {
        { messageState.value = message }
    }

    Row(
        Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar appears only when its path is in avatars; otherwise the row starts directly
        // with the text column.
        if (avatars.contains(message.avatar)) {
            // Padding comes before size and clip, so the 48dp image is clipped to a circle inside
            // a 5dp margin.
            Image(
                painter = painterResource(message.avatar),
                contentDescription = null,
                modifier = Modifier.padding(5.dp).size(48.dp).clip(CircleShape)
            )
        }
        Column(modifier = Modifier.padding(5.dp)) {
            Text(text = message.title)
            Row(verticalAlignment = Alignment.Top) {
                // Weight 1f makes the sender take the leftover width, which pushes the sent text
                // to the row's right end.
                Text(text = message.from,
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
                Text(text = message.sent,
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }
    }
}
