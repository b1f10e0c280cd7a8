/*
 * One node of a tree shown by TreeContent: a key, a title and its child nodes (none for a leaf).
 */
package com.lanrano.components.tree

data class TreeNode(
    val key: String,
    val title: String,
    val children: List<TreeNode> = emptyList(),
)

/**
 * Keys of every ancestor of the nodes whose key is in [keys], so that a tree opened with those
 * expanded shows them. For Fruit > Citrus > Lemon and keys {lemon} this is {fruit, citrus}.
 */
fun treeSelectionAncestors(nodes: List<TreeNode>, keys: Set<String>): Set<String> {
    val ancestors = HashSet<String>()
    // Returns whether [node] is or holds a node in keys, adding the key of each node on the way.
    fun visit(node: TreeNode): Boolean {
        var holds = false
        for (child in node.children) if (visit(child)) holds = true
        if (holds) ancestors.add(node.key)
        return holds || node.key in keys
    }
    nodes.forEach { visit(it) }
    return ancestors
}
