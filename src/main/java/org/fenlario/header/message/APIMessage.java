package org.fenlario.header.message;

/**
 * A message that a user sends; its answer is an APIEvent published with the message's id.
 */
public class APIMessage extends Message {
}
