package com.gartetia.app

import apiserver.ApiServer
import app.network.ApiHost
import org.junit.rules.ExternalResource

/** Starts the API replacement on a free port and points the app's requests at it. */
class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(ApiHost.PROPERTY, server.url())
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }
}
