package app.product

import network.ChannelFactory

/** The product form's events: ProductEditViewModel.handleEvent takes any of the ChannelFactory events. */
typealias ProductEvent = ChannelFactory
