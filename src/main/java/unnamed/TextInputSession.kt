/*
 * Starts a text input session through the node's owner when the node is attached and its locals
 * hold no session handler. If a handler is already present, Errors.fail() is called instead. An
 * unattached node raises an error, so the function never returns normally.
 */
package unnamed

// Text input session establishment for an attached node

val sessionHandler = LocalKey(LocalDefaults.SESSION_HANDLER)

suspend fun establishSession(
    textNode: TextNode,
    session: BiCallback
): Nothing {
    if (textNode.node.isAttached) {
        val owner = Checks.requireOwner(textNode)
        val locals = Checks.requireLayoutNode(textNode).locals as ModifierNode
        
        val current = ChannelFactory.lookup(locals, sessionHandler)
        
        if (current == null) {
            startSession(owner, session)
        }
        Errors.fail()
    }
    
    error("establishTextInputSession called from an unattached node")
}

suspend fun startSession(
    owner: Owner,
    session: BiCallback
): Nothing {
    (owner as SemanticsHost).startInputSession(session)
}
