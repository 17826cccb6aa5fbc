package com.quasarex;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** A test against the replacement server: a new device and a fresh server for each test, stopped after it. */
abstract class ServedTest {
    StubServer server;

    @Before
    public void device() {
        Host.device();
        server = Host.server();
    }

    @After
    public void stopServer() {
        Host.stopServer();
    }
}
