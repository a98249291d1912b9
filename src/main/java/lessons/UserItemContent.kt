/*
 * Draws one selectable user row whose look depends on whether the user is in the shared `to` list.
 * Reading `to.contains` during composition makes the row recompose when that snapshot list
 * changes. A selected user shows a check icon in place of the avatar. Next to it are the name,
 * position, a divider and the mail address.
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * `to` is the caller's recipient list and is changed by the click handler.
 */
internal class UserItemContent(
    private val to: SnapshotStateList<ModelAddressApi.User>,
    private val user: ModelAddressApi.User
) {

    /**
     * Being an operator, an instance is drawn by calling it directly, as in `UserItemContent(to,
     * user)()`.
     */
    @Composable
    operator fun invoke() {

        // The handler is remembered per `to` and `user` pair, so a recomposition reuses it unless
        // either changes.
        Row(
            // Clicking the row toggles this user in the recipient list
            modifier = Modifier.clickable(onClick = remember(to, user) { ModelSendToggleUser(to, user) }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            if (to.contains(user)) {

                // Padding and size match the avatar, so toggling selection does not shift the text
                // column.
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(48.dp),
                    tint = MaterialTheme.colors.secondaryVariant
                )
            } else {

                // `user.avatar` is used as a drawable resource id and clipped to a circle.
                Image(
                    painter = painterResource(user.avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(48.dp)
                        .clip(CircleShape)

                )
            }

            Column(
                modifier = Modifier.padding(5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Parts are joined with single spaces in surname, firstname, lastname order.
                Text(
                    text = "${user.surname} ${user.firstname} ${user.lastname}",
                    fontSize = 15.sp
                )

                Text(
                    text = user.position,
                    fontSize = 15.sp
                )

                Divider()

                // The address is the login with a fixed domain appended.
                Text(
                    text = "${user.login}@mail.example",
                    color = Color.Gray,
                    fontSize = 15.sp
                )
            }

        }

    }
}
