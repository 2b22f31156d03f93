// Stand-in for brigadier's CommandSyntaxException: a message and the position in the input it points at (-1: none).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public final int cursor;

    public CommandSyntaxException(String message, int cursor) {
        super(message);
        this.cursor = cursor;
    }
}
