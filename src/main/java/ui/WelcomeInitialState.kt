package ui

/** The welcome screen's display data apart from its MVI state; it carries nothing yet. */
class WelcomeInitialState
