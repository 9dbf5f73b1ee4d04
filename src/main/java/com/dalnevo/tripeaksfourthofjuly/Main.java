/*
 * Application entry class whose behaviour comes entirely from MMFRuntime.
 */
package com.dalnevo.tripeaksfourthofjuly;

import Runtime.MMFRuntime;

public class Main extends MMFRuntime
{
}
