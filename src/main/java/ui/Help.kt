/*
 * Shows a fixed help panel in Russian with three parts: numbered steps for doing a task, a legend
 * for the control icons, and a legend for the progress marks. A footer credit sits below them.
 * Help takes no parameters and reads no state, so every recomposition shows the same content.
 * Dividers separate the sections, and a weighted Spacer pushes the footer down.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Help() {
    // Children stack in call order, so the screen shows them in this order. The section headings
    // center themselves with ColumnScope align, and every other row stays start-aligned.
    Column {
        Text(
            text = "Порядок выполнения:",
            modifier = Modifier
                .padding(6.dp)
                .align(Alignment.CenterHorizontally)
        )
        // Each run of four non-breaking spaces follows an ordinary space. If the line breaks
        // there, the run cannot be split, so it carries over as an indent under the item text.
        Text(
            text = "1. Выберите главу\n" +
                    "2. Выберите задание\n" +
                    "3. В правой части – то, что вы должны \u00a0\u00a0\u00a0\u00a0получить в итоге\n" +
                    "4. Закройте окно, найдите в проекте файл \u00a0\u00a0\u00a0\u00a0Lesson с номером выбранного задания\n" +
                    "5. Прочитайте комментарий\n" +
                    "6. Выполните задание\n" +
                    "7. Запустите снова\n" +
                    "8. Если изображения совпадают, нажмите \u00a0\u00a0\u00a0\u00a0кнопку проверки\n" +
                    "9. Задание засчитывается только при 100% \u00a0\u00a0\u00a0\u00a0совпадении с эталоном",
            modifier = Modifier.padding(6.dp)
        )
        // Vertical padding puts 6 dp above and below the rule, which matches the 6 dp padding on
        // the surrounding texts.
        Divider(
            modifier = Modifier.padding(vertical = 6.dp)
        )
        Text(
            text = "Элементы управления:",
            modifier = Modifier
                .padding(6.dp)
                .align(Alignment.CenterHorizontally)
        )
        // CenterVertically lines up the unpadded icon with the middle of the padded label beside
        // it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Control icons have a contentDescription, so a screen reader has a name to announce
            // for each one.
            Icon(imageVector = Icons.Default.Home, contentDescription = "Уроки")
            Text(
                text = "Список заданий",
                modifier = Modifier.padding(6.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Menu, "История")
            Text(
                text = "История выполнения",
                modifier = Modifier.padding(6.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.ArrowBack, "Назад")
            Text(
                text = "Кнопка «Назад»",
                modifier = Modifier.padding(6.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Check, "Проверить")
            Text(
                text = "Сравнить изображение с эталоном",
                modifier = Modifier.padding(6.dp)
            )
        }
        Divider(
            modifier = Modifier.padding(vertical = 6.dp)
        )
        Text(
            text = "Индикация выполнения заданий:",
            modifier = Modifier
                .padding(6.dp)
                .align(Alignment.CenterHorizontally)
        )
        // Indicator icons pass null for contentDescription, so accessibility services treat them
        // as decorative and rely on the label next to them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                tint = Color(0xFF008000)
            )
            Text(
                text = "Успешно пройденная глава",
                modifier = Modifier.padding(6.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Create, null, tint = Color(0xFF808000))
            Text(
                text = "Частично пройденная глава",
                modifier = Modifier.padding(6.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Check, null, tint = Color(0xFF008000))
            Text(
                text = "Верно решённое задание (100%)",
                modifier = Modifier.padding(6.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Clear, null, tint = Color(0xFF800000))
            Text(
                text = "Результат не совпал с эталоном (0-99%)",
                modifier = Modifier.padding(6.dp)
            )
        }
        // weight(1f) gives the Spacer all the height the other children leave over, which pins the
        // footer to the bottom when the parent bounds the height. Under unbounded height, such as
        // a vertical scroll, there is nothing to fill, and the footer follows the last legend row.
        Spacer(Modifier.weight(1f))
        // Its 12 sp size sets the credit apart from the help text above.
        Text(
            text = "Разработка: Иван Примеров © Учебный центр 2022",
            fontSize = 12.sp,
            modifier = Modifier.padding(6.dp)
        )
    }
}
