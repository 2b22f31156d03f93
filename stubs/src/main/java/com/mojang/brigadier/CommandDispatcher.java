// Stand-in for brigadier's CommandDispatcher: a tree of nodes that a command string is parsed against, word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /**
     * Returns nothing, unlike brigadier, whose register returns the built command node.
     */
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        int end = 0;
        // Each whitespace-separated word must match one node here, whereas brigadier lets an
        // argument type read as much input as it needs.
        Matcher words = Pattern.compile("\\S+").matcher(input);
        while (words.find()) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                if (!child.requirement.test(source)) continue;
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(words.group())) {
                    next = child;
                } else if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    try {
                        arguments.put(argument.name, argument.type.parse(words.group()));
                    } catch (CommandSyntaxException e) { throw new CommandSyntaxException(e.getMessage(), words.start()); }
                    next = child;
                }
                if (next != null) break;
            }
            if (next == null) throw new CommandSyntaxException(UNKNOWN, words.start());
            node = next;
            end = words.end();
        }
        if (node.command == null) throw new CommandSyntaxException(UNKNOWN, end);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
