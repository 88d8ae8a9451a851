package s0

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** A boxed GridItemSpan from its packed long (the line span), called as `s0.d_2(span)` in span lambdas. */
fun d_2(span: Long): GridItemSpan = GridItemSpan(span.toInt())
