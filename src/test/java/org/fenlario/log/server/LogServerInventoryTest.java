/*
 * Checks that maskSensitiveConfiguration swaps string values under password-named keys, whatever
 * their case, for five asterisks, while numeric values and values merely saying "password" stay as
 * they were.
 */
package org.fenlario.log.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LogServerInventoryTest {
    @Test
    void stringValuesOfPasswordFieldsAreMaskedAndTheRestIsKept() {
        // The dbPassword value holds an escaped quote, so the mask must replace the whole JSON
        // string.
        String text = "{ \"host\" : \"h\", \"dbPassword\":\"a\\\"b\", \"PASSWORD\" : \"x\", \"port\": 514,"
                + " \"note\": \"password\", \"passwordRetries\": 3 }";

        assertEquals("{ \"host\" : \"h\", \"dbPassword\":\"*****\", \"PASSWORD\" : \"*****\", \"port\": 514,"
                + " \"note\": \"password\", \"passwordRetries\": 3 }", LogServerInventory.maskSensitiveConfiguration(text));
    }
}
