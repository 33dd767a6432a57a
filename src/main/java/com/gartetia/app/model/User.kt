package com.gartetia.app.model

/**
 * The record that sign-up stores under users/<uid> in the Realtime Database.
 */
data class User(val name: String? = null, val email: String? = null)
