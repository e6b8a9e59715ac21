package P5;

/** A coroutine's Job (kotlinx), as the flow collector's context check sees it. */
public interface U_2 extends x5.g_2 { }
