package inbox

import androidx.lifecycle.ViewModel

/** A view model the graph makes with nothing in it; no screen reads anything from it. */
class InboxViewModel : ViewModel()
