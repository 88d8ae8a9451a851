package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.calvazo.android.R

/** One plan of the pager: name, price and what it gives; the active plan can't be picked again. */
@Composable
fun PlanCard(plan: MergedSunoBillingRevCatPlan, viewModel: BillingViewModel?) {
    Card(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(plan.displayTitle, style = AppTheme.typography.headline)
            // The free plan has no store package and so no store price.
            val price = if (plan.sunoPlan?.level == 0) stringResource(R.string.plan_free) else plan.revCatPlan?.product?.price?.formatted ?: ""
            Text(if (plan.displayPeriod.isEmpty()) price else "$price · ${plan.displayPeriod}", style = AppTheme.typography.body)
            plan.planDetails.forEach { Text("• $it", style = AppTheme.typography.body) }
            Button(onClick = { viewModel?.purchase(plan) }, enabled = !plan.isActive, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(if (plan.isActive) R.string.plan_current else R.string.plan_select))
            }
        }
    }
}

/** The share of this month's credits left, as a ring around the count. */
@Composable
fun CreditsGauge(modifier: Modifier, progress: Float, text: String, label: String) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxSize(), strokeWidth = 8.dp)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, style = AppTheme.typography.headline)
            Text(label, style = AppTheme.typography.body)
        }
    }
}

@Composable
fun LoadingDialog() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
