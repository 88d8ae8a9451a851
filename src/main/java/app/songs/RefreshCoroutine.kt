package app.songs

import H0.k2_2

/**
 * Suspends on b() of the given source, with no checks before it.
 */
private suspend fun refreshCoroutine(repository: k2_2) {
    repository.b()
}
