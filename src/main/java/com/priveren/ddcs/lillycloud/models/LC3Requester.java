/*
 * Wraps one LC3Agent, which is set and read through plain accessors.
 */
package com.priveren.ddcs.lillycloud.models;

public class LC3Requester {
    private LC3Agent agent;

    public LC3Agent getAgent() {
        return agent;
    }

    public void setAgent(LC3Agent agent) {
        this.agent = agent;
    }

    public boolean equals(Object obj){
        if(!(obj instanceof LC3Requester)){
            return false;
        }

        // Two requesters are equal when their agents' references and displays match.
        return this.agent.equals(((LC3Requester) obj).getAgent());
    }


}
