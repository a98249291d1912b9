/*
 * Compose lesson screens that show how Column, Row and Box lay out Text, plus a dossier card. Each
 * composable takes a key and draws its layout only when the key equals its own fixed literal; any
 * other key, including an empty one, falls through the when and draws nothing. The Russian
 * paragraphs in bond are meant to be passed in as ModelJamesBond's dossier argument.
 */
package lessons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Raw string, so the line breaks stay as written, including the leading and trailing newline that
 * show as blank lines when rendered.
 */
const val bond = """
Коммандер Военно-морского флота Великобритании, также известный как «агент 007» — главный персонаж романов британского писателя Яна Флеминга о вымышленном агенте MИ-6.

Получил широкую популярность после начала экранизации романов Флеминга. Серия фильмов о Джеймсе Бонде именуется «бондианой» и является одной из самых продолжительных серий фильмов в истории. С 1962 по 2021 год вышло 25 фильмов (в среднем один фильм в два года). Серия принесла её создателям более 7 млрд. долларов США, став третьим по успешности киносериалом в истории.

Отличительными качествами Бонда являются: авантюризм, решительность, нацеленность на силовое решение конфликтов, равно как черты плейбоя — страсть к женщинам, азартным играм и дорогим гоночным автомобилям, кроме того, он — заядлый курильщик и ценитель изысканного алкоголя. (Википедия)
"""

@Composable
fun ModelLightsColumn(key: String) {
    // The when has no else branch, so a mismatched key leaves this composable empty rather than
    // failing.
    when (key) {
        "QBCsvQwJSE" ->
        Column(
            modifier = Modifier.background(Color.DarkGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Red, yellow and green labels sit over the dark gray column background so the colored
            // text stays readable.
            Text("Красный", modifier = Modifier.padding(8.dp), color = Color.Red)
            Text("Жёлтый", modifier = Modifier.padding(8.dp), color = Color.Yellow)
            Text("Зелёный", modifier = Modifier.padding(8.dp), color = Color.Green)
        }
    }
}

@Composable
fun ModelLightsRow(key: String) {
    when (key) {
        "pzaG8cPCeA" ->
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The background comes before padding in the chain, so each color fills the 8dp
            // padding around the label, not just the glyphs.
            Text("Красный", modifier = Modifier.background(Color.Red).padding(8.dp))
            Text("Жёлтый", modifier = Modifier.background(Color.Yellow).padding(8.dp))
            Text("Зелёный", modifier = Modifier.background(Color.Green).padding(8.dp))
        }
    }
}

@Composable
fun ModelCompass(key: String) {
    // Same key gate as the other lessons: only the matching literal produces the compass.
    when (key) {
        "vLzA66gVHh" ->
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Each child places itself with Modifier.align, which takes precedence over the Box's
            // contentAlignment.
            Text(text = "северо-запад", modifier = Modifier.align(Alignment.TopStart))
            // Size marks importance: the center is 32sp, the four cardinal points 24sp, and the
            // diagonals keep the default size.
            Text(text = "север", modifier = Modifier.align(Alignment.TopCenter), fontSize = 24.sp)
            Text(text = "северо-восток", modifier = Modifier.align(Alignment.TopEnd))
            Text(text = "запад", modifier = Modifier.align(Alignment.CenterStart), fontSize = 24.sp)
            Text(text = "центр", modifier = Modifier.align(Alignment.Center), fontSize = 32.sp)
            Text(text = "восток", modifier = Modifier.align(Alignment.CenterEnd), fontSize = 24.sp)
            Text(text = "юго-запад", modifier = Modifier.align(Alignment.BottomStart))
            Text(text = "юг", modifier = Modifier.align(Alignment.BottomCenter), fontSize = 24.sp)
            Text(text = "юго-восток", modifier = Modifier.align(Alignment.BottomEnd))
        }
    }
}

@Composable
fun ModelJamesBond(dossier: String, key: String) {
    when (key) {
        "r26VAVdlK8" ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Align.CenterHorizontally centers the title, overriding the Column's Start alignment
            // for this child only.
            Text(
                "Секретное досье",
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                fontSize = 20.sp
            )
            Row(
                Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 1f and 3f split the row's width 1:3 between label and value. For
                // example, a 400dp row minus 4dp padding on each side leaves 392dp, so the label
                // gets 98dp and the value 294dp.
                Text("Имя: ", modifier = Modifier.weight(1f), fontStyle = FontStyle.Italic)
                Text("Джеймс", Modifier.weight(3f), fontWeight = FontWeight.SemiBold)
            }
            Row(
                Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text("Фамилия: ", modifier = Modifier.weight(1f), fontStyle = FontStyle.Italic)
                Text("Бонд", Modifier.weight(3f), fontWeight = FontWeight.SemiBold)
            }
            Row(
                Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text("Возраст: ", modifier = Modifier.weight(1f), fontStyle = FontStyle.Italic)
                Text("42", Modifier.weight(3f), fontWeight = FontWeight.SemiBold)
            }
            // The divider separates the fixed name, surname and age fields from the free-text
            // dossier below.
            Divider()
            // Only the dossier text is inside the SelectionContainer, so the user can select and
            // copy it but not the labels above.
            SelectionContainer {
                Text(
                    dossier,
                    modifier = Modifier.padding(4.dp),
                    textAlign = TextAlign.Justify
                )
            }
        }
    }
}
