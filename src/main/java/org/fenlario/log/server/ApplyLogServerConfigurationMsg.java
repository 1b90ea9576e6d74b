package org.fenlario.log.server;

import org.fenlario.log.ApplyLogConfigurationMsg;

/**
 * Asks one management node to apply a log server's configuration.
 */
public class ApplyLogServerConfigurationMsg extends ApplyLogConfigurationMsg {
}
