package app.tags

import app.navigation.CipherMapping

/** What the price tags are written with: the cost-code cipher that hides each tag's cost. */
typealias ProductTagsModel = CipherMapping
