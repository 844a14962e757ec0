package testsupport

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row that shows [text], the list laid out whole. */
fun RecyclerView.row(text: String): View = laidOut().let { list ->
    (0 until list.childCount).map { list.getChildAt(it) }.first { child ->
        ArrayList<View>().also { child.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    }
}

/** The list measured and laid out whole, as on a tall screen. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
}
