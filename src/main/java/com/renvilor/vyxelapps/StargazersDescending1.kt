/*
 * Orders repositories by stargazer count, highest first, because compareValues receives the second
 * argument first, so 50 sorts before 10.
 */
package com.renvilor.vyxelapps

import unnamed.GitHubRepo

class StargazersDescending1 : Comparator<GitHubRepo> {
    override fun compare(o: GitHubRepo, o1: GitHubRepo): Int {
        return compareValues(o1.stargazers_count, o.stargazers_count)
    }
}
