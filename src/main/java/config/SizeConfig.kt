package config

/** A size setting handed to the avatar camera; it holds the number only. */
class SizeConfig(val size: Int)
