// Stand-in for the platform's knowledge (rule) engine, which can't be had: an object that a rule handles, such as a list or the object the rule runs on.
package com.lanvebex.knowledge_itfs;

public interface IKweInstance {
}
