/*
 * Draws one movie as a column: its name, then a gray row with vote average, production countries
 * and release year, then a divider and the overview text. The class is itself a composable
 * function value, so it can be stored or passed as a @Composable () -> Unit and called later to
 * emit this layout.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ModelSearchMovieContent(
    val movie: ModelAddressApi.Movie,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.padding(10.dp)) {
            Text(movie.name)
            Row(
                Modifier.padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Favorite,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 5.dp),
                    tint = Color.Gray
                )
                // Vote average and countries each take weight 1f, so they split the row's leftover
                // width equally while the icons and year keep their natural size.
                Text(
                    movie.vote_average.toString(),
                    modifier = Modifier.weight(1f),
                    color = Color.Gray
                )
                Text(
                    movie.production_countries,
                    modifier = Modifier.weight(1f),
                    color = Color.Gray
                )
                Icon(
                    Icons.Default.DateRange,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 5.dp),
                    tint = Color.Gray
                )
                // Shows only the text before the first '-', or the whole string if it contains
                // none.
                Text(
                    movie.release_date.substringBefore('-'),
                    color = Color.Gray,
                )
            }
            Divider()
            // The overview uses smaller, darker, justified text, which sets it apart from the gray
            // metadata row above.
            Text(
                movie.overview,
                modifier = Modifier.padding(top = 5.dp),
                color = Color.DarkGray,
                fontSize = 12.sp,
                textAlign = TextAlign.Justify
            )
        }
    }
}
