/*
 * Process-wide, lazily created holder for one MessageListAgentInterface callback; setTradeType
 * ignores its argument and fires the callback when one is registered.
 */
package com.jalvirex.investdtzq.push.module;

public class MessageListAgent {

    private static MessageListAgent messageListAgent;

    private MessageListAgentInterface mMessageListAgentInterface;


    public static MessageListAgent getInstance() {
        if (messageListAgent == null){
            synchronized (MessageListAgent.class){
                // The second null check under the lock keeps two racing first callers from
                // creating separate instances.
                if (messageListAgent == null){
                    messageListAgent = new MessageListAgent();
                }
            }

        }
        return messageListAgent;
    }

    public void setAgentTradeMethod(MessageListAgentInterface agentTradeMethod) {
        mMessageListAgentInterface = agentTradeMethod;
    }

    public void setTradeType(String type) {
        if (mMessageListAgentInterface != null) {
            mMessageListAgentInterface.MessageListInterface();
        }
    }
}
