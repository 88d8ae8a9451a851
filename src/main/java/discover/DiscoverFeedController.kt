package discover

/** The explore feed's view model under the name the explore sections use. */
typealias DiscoverFeedController = app.discover.DiscoverViewModel
