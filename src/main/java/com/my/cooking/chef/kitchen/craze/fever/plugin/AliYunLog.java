/*
 * Plain public fields for a log service connection: endpoint, project, topic, source and an access
 * key pair.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

public class AliYunLog {

    public String log_topic;
    public String access_key_secret;
    public String endpoint;
    public String access_key_id;
    public String log_source;
    public String project_name;
}
