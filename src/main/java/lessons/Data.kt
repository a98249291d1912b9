/*
 * Static sample data and one endless flow: name-to-color pairs, icons labeled with their source
 * expressions, fruit image entries, staff users and a list of filler phrases. The rave function
 * pairs users with phrases by index and emits a growing list from that shared data. The fruits
 * function repeats the fruit list with numbered captions to make longer lists. All the values are
 * read-only lists built once at top level.
 */
package lessons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Eleven pairs of a display name and a Compose Color, in the order written; the first of each pair
 * is the label text, the second the color value.
 */
val colors = listOf(
                "Красный"       to Color.Red,
                "Жёлтый"        to Color.Yellow,
                "Зелёный"       to Color.Green,
                "Бирюзовый"     to Color.Cyan,
                "Синий"         to Color.Blue,
                "Фиолетовый"    to Color.Magenta,
                "Чёрный"        to Color.Black,
                "Тёмный"        to Color.DarkGray,
                "Серый"         to Color.Gray,
                "Светлый"       to Color.LightGray,
                "Белый"         to Color.White,
            )

/**
 * The result is 49 pairs of an icon vector and a text label; each label is "Icons.Default." plus
 * the part of the vector's name after its last dot (or the whole name if it has no dot), so a name
 * such as "Filled.Home" gives "Icons.Default.Home", the expression that yields that icon.
 */
val icons: List<Pair<ImageVector, String>> = listOf(
    Icons.Default.AccountBox,
    Icons.Default.AccountCircle,
    Icons.Default.AddCircle,
    Icons.Default.Add,
    Icons.Default.ArrowBack,
    Icons.Default.ArrowDropDown,
    Icons.Default.ArrowForward,
    Icons.Default.Build,
    Icons.Default.Call,
    Icons.Default.CheckCircle,
    Icons.Default.Check,
    Icons.Default.Clear,
    Icons.Default.Close,
    Icons.Default.Create,
    Icons.Default.DateRange,
    Icons.Default.Delete,
    Icons.Default.Done,
    Icons.Default.Edit,
    Icons.Default.Email,
    Icons.Default.ExitToApp,
    Icons.Default.Face,
    Icons.Default.FavoriteBorder,
    Icons.Default.Favorite,
    Icons.Default.Home,
    Icons.Default.Info,
    Icons.Default.KeyboardArrowDown,
    Icons.Default.KeyboardArrowLeft,
    Icons.Default.KeyboardArrowRight,
    Icons.Default.KeyboardArrowUp,
    Icons.Default.List,
    Icons.Default.LocationOn,
    Icons.Default.Lock,
    Icons.Default.MailOutline,
    Icons.Default.Menu,
    Icons.Default.MoreVert,
    Icons.Default.Notifications,
    Icons.Default.Person,
    Icons.Default.Phone,
    Icons.Default.Place,
    Icons.Default.PlayArrow,
    Icons.Default.Refresh,
    Icons.Default.Search,
    Icons.Default.Send,
    Icons.Default.Settings,
    Icons.Default.Share,
    Icons.Default.ShoppingCart,
    Icons.Default.Star,
    Icons.Default.ThumbUp,
    Icons.Default.Warning,
).map { it to "Icons.Default." + it.name.substringAfterLast('.') }


/**
 * Eight pairs of a .jpg file name and a caption; the file name comes first, which is the order the
 * fruits function below keeps.
 */
val fruits = listOf(
    "p1.jpg" to "Яблоко",
    "p2.jpg" to "Груша",
    "p3.jpg" to "Черешня",
    "p4.jpg" to "Банан",
    "p5.jpg" to "Лимон",
    "p6.jpg" to "Клубника",
    "p7.jpg" to "Нектарин",
    "p8.jpg" to "Арбуз",
)

/**
 * Repeats all eight fruit entries count times, suffixing each caption with the 1-based round
 * number. For example, count = 2 gives 16 pairs: the first eight end in "№1", the next eight in
 * "№2". Count 0 gives an empty list, and a negative count makes List throw
 * IllegalArgumentException.
 */
fun fruits(count: Int) = List(count) { n ->
    fruits.map { (it.first) to "${it.second} №${n + 1}" }
}.flatten()

/**
 * Sixteen User values built from five strings each, the last being a .jpg file name; the rave
 * function picks from this list by index modulo its size.
 */
val users = listOf(
    User("Лапина", "Клементина", "Максимовна", "директор", "u01.jpg"),
    User("Власов", "Арон", "Владимирович", "зам. директора", "u02.jpg"),
    User("Кармазина", "Владислава", "Робертовна", "зам. директора", "u03.jpg"),
    User("Герасимова", "Клавдия", "Владимировна", "гл. бухгалтер", "u04.jpg"),
    User("Иванова", "Мстислава", "Игоревна", "нач. отд. продаж", "u05.jpg"),
    User("Оленников", "Викторин", "Иванович", "нач. отд. IT", "u06.jpg"),
    User("Вершинина", "Роза", "Ярославовна", "нач. отд. PR", "u07.jpg"),
    User("Крылов", "Ипатий", "Тимофеевич", "ведущий программист", "u08.jpg"),
    User("Назарова", "Устина", "Валерьевна", "дизайнер", "u09.jpg"),
    User("Новикова", "Милана", "Константиновна", "программист", "u10.jpg"),
    User("Кондратьев", "Кузьма", "Семенович", "программист", "u11.jpg"),
    User("Шарипов", "Андроник", "Васильевич", "программист", "u12.jpg"),
    User("Кольцов", "Георгий", "Владимирович", "тестировщик", "u13.jpg"),
    User("Дроздова", "Руфина", "Дмитриевна", "тестировщик", "u14.jpg"),
    User("Фролов", "Ферапонт", "Аркадьевич", "менеджер", "u15.jpg"),
    User("Кочетков", "Ашот", "Георгиевич", "менеджер", "u16.jpg"),
)

/**
 * Thirty phrases; the rave function indexes this list directly, so its size sets how often the
 * user/phrase pairing repeats.
 */
val rave = listOf(
    "Тяжёлое машиностроение — это вам не боевой клич героев",
    "Сложно сказать, почему постоянный количественный рост оправдал надежды граждан",
    "Консультация с широким активом процветает, как ни в чем не бывало",
    "Высококачественный прототип будущего проекта развеял последние сомнения",
    "Случайный текст похож на звон колоколов",
    "Давайте не забывать, что реализация намеченных плановых заданий продолжает удивлять",
    "Смешно, но преступность никогда не была такой неорганизованной",
    "Курс на социально-ориентированный национальный проект продолжает удивлять",
    "Смешно, но средства индивидуальной защиты оказались бесполезны ",
    "Только граница обучения кадров стала доступной ширнармассам!",
    "Дурное дело нехитрое: семантический разбор внешних противодействий не позволил союзу развалиться",
    "Мелочь, а приятно: зима близко",
    "Цена вопроса не важна, когда солнечных дней всё меньше",
    "Эксперты утверждают, что экономическая повестка сегодняшнего дня оказалась чрезвычайно полезной",
    "На двадцатом съезде партии прозвучало поразительное заявление: сложившаяся структура организации ни к чему нас не обязывает",
    "Есть над чем задуматься: обереги никого не защитили",
    "Граница обучения кадров расставила все точки над i",
    "Коронованный герцог графства продолжает удивлять",
    "Эксперты утверждают, что граница обучения кадров оказалась ошибочной",
    "Главные «СМИ» предупреждают: ночь оказалась долгой",
    "Экономическая повестка сегодняшнего дня станет частью наших традиций",
    "Политика не может не реагировать на детский заливистый смех",
    "Давайте разбираться: чистосердечное признание облегчает душу",
    "Оказывается, светлый лик правового взаимодействия не стал ограничивающим фактором",
    "И по сей день в центральных регионах звучит перекатами песнь светлого будущего!",
    "Как бы то ни было, реализация намеченных плановых заданий сделала своё дело",
    "Прототип нового сервиса — это как трубный призыв",
    "Британские «ученые» заявили, что солнечных дней всё меньше",
    "Новая парадигма реальности: склады ломятся от зерна",
    "Органический трафик связывает нас с нашим прошлым",
)

// Endless feed: every 1.5 s appends the next user/phrase pair and emits a snapshot of the whole list
fun rave(): Flow<List<Pair<User, String>>> = flow {
    // The counter is local to each collection because flow builds a cold flow, so every collector
    // starts its own sequence from zero with its own list.
    var i = 0
    // Accumulates every pair emitted so far and is never trimmed, so it grows by one entry per
    // emission for as long as collection runs.
    val list = mutableListOf<Pair<User, String>>()
    while (true) {
        // i stays below rave.size, so rave[i] is always in range; users wrap by modulo, so i = 16
        // gives users[0] and i = 29 gives users[13].
        list.add(users[i % users.size] to rave[i])
        // Wrapping at rave.size resets the user index too, so after 30 emissions the same
        // user/phrase pairs come round again in the same order, while the list keeps growing.
        i = (i + 1) % rave.size
        // A copy is emitted rather than the mutable list itself; without it every emission would
        // be the same object, so a collector holding an earlier value would see it change and
        // could not tell two emissions apart by equality.
        emit(list.toList())
        // Delay comes after emit, so the first one-item list arrives at once and later ones every
        // 1.5 s. Emit and delay are suspension points where cancelling the collector ends the
        // otherwise infinite loop.
        delay(1500)
    }
}
