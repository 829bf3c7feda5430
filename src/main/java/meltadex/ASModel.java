/*
 * Holds a chart of steps and transitions as one flat list of elements: steps, transitions, chains,
 * jumps, and alternative and parallel starts and ends. It also holds a list of commands bound to
 * steps by name, and runs the chart one cycle for each call of calc. Elements are linked only
 * through id strings: a chain's start id equals some element's output id, and its end id equals an
 * element's input id, so every navigation helper is a linear scan that matches these strings. calc
 * evaluates transition expressions against the parent's named inputs, outputs and locals, moves
 * the active-step flags, and calls exe_calc, through which step commands write 0 or 5 into output
 * and local values. The load and pause flags gate calc, the run-mode flags decide whether a true
 * transition may switch, and the constructor builds a two-step loop as the starting model.
 */
package meltadex;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import observer.Value;

public final class ASModel 
{
    /**
     * Supplies the input, output and local name and value arrays, and the plotter whose step combo
     * box calc keeps in sync; calc, exe_calc, get_variable and set_variable dereference it
     * directly, while is_variable first tests it for null.
     */
    private AS as_parent=null;
    /**
     * Receives the cycle time, in seconds derived from System.nanoTime, at the end of every calc
     * that actually runs.
     */
    private double Last_Time=0;
    /**
     * Every chart element lives in this one list. Order matters because some lookups stop at the
     * first match and others keep the last match, so reordering elements can change which chain,
     * pellet or step a scan picks.
     */
    private final List <ASModelElement> modell_element=new ArrayList<>();
    /**
     * Commands reach their step only through the step-name string returned by get_step, never
     * through an object reference. Renaming a step therefore detaches its commands, and calc
     * deletes any command whose name matches no step.
     */
    private final List <ASModelCommandElement> modell_command=new ArrayList<>();
    /**
     * Starts true so that calc stays idle while the constructor is still adding elements; the
     * constructor clears it as its last action. While it is true, calc returns at once without
     * touching anything.
     */
    private boolean modell_loaded=true;
    /**
     * While true, calc does nothing: no transition is evaluated, no command runs and the step
     * combo box is not refreshed.
     */
    private boolean modell_pause=false;
    /**
     * After any of the three mode setters exactly one of auto, tipp and hand is true. calc lets a
     * true transition switch only in auto mode, or in tipp mode while run_mode_tipp_flank is set,
     * so in hand mode no transition moves a step.
     */
    private boolean run_mode_auto=true;
    private boolean run_mode_tipp=false;
    private boolean run_mode_hand=false;
    /**
     * One-shot permission for tipp mode. calc clears it when a transition fires and again at the
     * end of every cycle, so one request lets at most one transition fire, and only in the next
     * calc.
     */
    private boolean run_mode_tipp_flank=false;
    /**
     * Read only by get_next_new_transition; when false, new transitions receive an empty name
     * instead of a numbered one.
     */
    private boolean transition_naming=true;
    
    /**
     * Affects only names handed out afterwards; transitions that already exist keep their names.
     */
    public void set_transition_naming(boolean data)
    {
        transition_naming=data;
    }
    
    /**
     * Clearing the flank too means a tipp request left over from earlier does not carry into a
     * later switch back to tipp mode.
     */
    public void set_run_mode_auto()
    {
        run_mode_auto=true;
        run_mode_tipp=false;
        run_mode_hand=false;
        run_mode_tipp_flank=false;
    }
    
    /**
     * Any pending flank is dropped as well, so from here on a switch needs a fresh call to
     * set_run_mode_tipp_flank.
     */
    public void set_run_mode_tipp()
    {
        run_mode_auto=false;
        run_mode_tipp=true;
        run_mode_hand=false;
        run_mode_tipp_flank=false;
    }
    
    /**
     * With auto and tipp both false, the switching condition in calc can never hold; steps then
     * change only through goto_step or reset_to_initial.
     */
    public void set_run_mode_hand()
    {
        run_mode_auto=false;
        run_mode_tipp=false;
        run_mode_hand=true;
        run_mode_tipp_flank=false;
    }  
    
    /**
     * Leaves the mode flags untouched. calc tests the flank only together with run_mode_tipp, so
     * calling this outside tipp mode does not change switching, and the flag is cleared again at
     * the end of the next calc.
     */
    public void set_run_mode_tipp_flank()
    {
        run_mode_tipp_flank=true;
    }    
    
    /**
     * Builds a closed loop: initial active step 1, a transition with definition S1, step 2, a
     * transition with definition S2, and a chain back to step 1, plus one command on Q1 for each
     * step. Elements are added one at a time because get_next_new_step and get_next_new_transition
     * scan modell_element, so each call has to see the elements already added.
     */
    public ASModel(final AS parent)
    {
        this.as_parent=parent;
        ASModelStep initial_step=new ASModelStep(this);
        // The first argument is the next free step number from get_next_new_step, which is "1"
        // because the list is still empty at this point.
        initial_step.set_basic_parameter(this.get_next_new_step(), 200, 75);
        // Marking this step as initial makes reset_to_initial reactivate it and makes the backward
        // walks in get_parallel_level and is_possible_destination stop here; marking it active
        // gives calc its starting token.
        initial_step.set_initial_step(true);
        initial_step.set_active_step(true);
        this.modell_element.add(initial_step);
        
        ASModelTransition transition=new ASModelTransition(this);
        // With naming on, the field default, the name handed out here is "Transition 1". The
        // definition string set next is what calc parses on every cycle.
        transition.set_basic_parameter(this.get_next_new_transition(), 200, 125);
        transition.set_definition("S1");
        this.modell_element.add(transition);
        
        // The chain links pellets only through the copied id strings: its start must be the
        // source's output id and its end the target's input id, otherwise none of the navigation
        // scans will find the link.
        ASModelChain chain=new ASModelChain(this.modell_element);
        chain.set_start_id(initial_step.get_id_out());
        chain.set_end_id(transition.get_id_in());
        this.modell_element.add(chain);        

        ASModelStep step=new ASModelStep(this);
        // This runs after step 1 is in the list, so the scan in get_next_new_step finds the first
        // number taken and hands out a new one.
        step.set_basic_parameter(this.get_next_new_step(), 200, 175);
        this.modell_element.add(step);
        
        chain=new ASModelChain(this.modell_element);
        chain.set_start_id(transition.get_id_out());
        chain.set_end_id(step.get_id_in());
        this.modell_element.add(chain);   
        
        transition=new ASModelTransition(this);
        transition.set_basic_parameter(this.get_next_new_transition(), 200, 225);
        transition.set_definition("S2");
        this.modell_element.add(transition);   
        
        chain=new ASModelChain(this.modell_element);
        chain.set_start_id(step.get_id_out());
        chain.set_end_id(transition.get_id_in());
        this.modell_element.add(chain);           
        
        // The closing chain runs from the second transition's output back to the initial step's
        // input. Its four points are only stored on the chain; no navigation code in this class
        // reads them.
        chain=new ASModelChain(this.modell_element);
        chain.set_start_id(transition.get_id_out());
        chain.set_end_id(initial_step.get_id_in());
        chain.add_point(200, 250);
        chain.add_point(25, 250);
        chain.add_point(25, 25);
        chain.add_point(200, 25);
        this.modell_element.add(chain);        
        
        // Both commands refer to their steps by the name strings "1" and "2". In exe_calc, R
        // writes 0 and S writes 5, on entry and on every steady cycle while the step is active;
        // their 1000 time parameter is not read for R or S.
        ASModelCommandElement command=new ASModelCommandElement();
        command.set_step("1");
        command.set_command("R");
        command.set_variable("Q1");
        command.set_time_parameter_ms(1000);
        modell_command.add(command);

        command=new ASModelCommandElement();
        command.set_step("2");
        command.set_command("S");
        command.set_variable("Q1");
        command.set_time_parameter_ms(1000);
        modell_command.add(command);        
        
        // Only from this point can calc run; until now the load flag's starting value kept it
        // idle.
        this.unset_load_modus();
    }
    
    public AS get_as_parent()
    {
        return this.as_parent;
    }
    
    /**
     * Only the active flags change here. No command runs, so outputs written by previously active
     * steps keep their values, and timers that are already running are not reset.
     */
    public void reset_to_initial()
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            // Steps are recognised by their type string rather than by class, so an element must
            // report "step" only when it can be cast to ASModelStep, or this cast fails.
            if (this.modell_element.get(index).get_type().compareTo("step")==0)
            {
                ASModelStep step=(ASModelStep) this.modell_element.get(index);
                if (step.get_initial_step())
                {
                    step.set_active_step(true);
                }
                else
                {
                    step.set_active_step(false);
                }
            }
        }        
    }    
    
    /**
     * Activates every step whose name equals step_number and runs its entry commands. All other
     * steps are only deactivated and their exit commands are not run, so values they wrote stay as
     * they are. An unknown name leaves no step active at all.
     */
    public void goto_step(String step_number)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (this.modell_element.get(index).get_type().compareTo("step")==0)
            {
                ASModelStep step=(ASModelStep) this.modell_element.get(index);
                if (step.get_name().compareTo(step_number)==0)
                {
                    step.set_active_step(true);
                    exe_calc(step, true, false,false);
                }
                else
                {
                    step.set_active_step(false);
                }
            }
        }        
    }

    /**
     * The number is compared as the string from String.valueOf against each parallel start's
     * number, so only plain decimal names ever match.
     */
    private boolean is_parallel_number_used(final int number)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModellParallelStart.class.isInstance(this.modell_element.get(index)))
            {
                if (((ASModellParallelStart) this.modell_element.get(index)).get_parallel_number().compareTo(String.valueOf(number))==0)
                {
                    return true;
                }
            }
        }  
        return false;
    }
    
    /**
     * Only alternative starts are consulted; a number that appears only on an alternative end does
     * not count as used.
     */
    private boolean is_alternative_number_used(final int number)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelAlternativeStart.class.isInstance(this.modell_element.get(index)))
            {
                if (((ASModelAlternativeStart) this.modell_element.get(index)).get_alternative_number().compareTo(String.valueOf(number))==0)
                {
                    return true;
                }
            }
        }  
        return false;
    }
    
    /**
     * Only steps are compared, so a transition or jump that carries a numeric name does not block
     * a step number.
     */
    private boolean is_stepnumber_used(final int step_number)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelStep.class.isInstance(this.modell_element.get(index)))
            {
                if (this.modell_element.get(index).get_name().compareTo(String.valueOf(step_number))==0)
                {
                    return true;
                }
            }
        }        
        return false;
    }

    /**
     * Only transitions are compared, so a step or jump with the same text does not block a
     * transition name.
     */
    private boolean is_transitionname_used(final String name)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelTransition.class.isInstance(this.modell_element.get(index)))
            {
                if (this.modell_element.get(index).get_name().compareTo(String.valueOf(name))==0)
                {
                    return true;
                }
            }
        }  
        return false;
    }
    
    /**
     * Returns the smallest positive number not yet used as a step name, so gaps are reused: with
     * steps "1", "2" and "4" the loop stops at 3 and returns "3". Step names that are not plain
     * numbers never match and never block a number.
     */
    public String get_next_new_step()
    {
        int step_start=1;
        while (this.is_stepnumber_used(step_start)==true)
        {
            step_start++;
        }
        return Integer.toString(step_start);
    }    
    
    /**
     * While set, calc skips the whole cycle, including the refresh of the step combo box.
     */
    public void set_load_modus()
    {
        this.modell_loaded=true;
    }

    public void unset_load_modus()
    {
        this.modell_loaded=false;
    }    

    /**
     * Pausing stops calc entirely, so no transition or command is evaluated until unset_pause is
     * called.
     */
    public void set_pause()
    {
        this.modell_pause=true;
    }

    public void unset_pause()
    {
        this.modell_pause=false;
    }    
    
    public boolean is_pause()
    {
        return this.modell_pause;
    }    
    
    public boolean is_load_modus()
    {
        return this.modell_loaded;
    }
    
    /**
     * Scans only chains, so it tells whether a connector id has a chain attached, whichever pellet
     * owns that id; one matching start or end is enough to return true.
     */
    public boolean is_input_output_in_use(final String id)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelChain.class.isInstance(this.modell_element.get(index)))
            {
                ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                if (chain.get_start_id().compareTo(id)==0)
                {
                    return true;
                }
                if (chain.get_end_id().compareTo(id)==0)
                {
                    return true;
                }                
            }
        }
        return false;
    }
    
    /**
     * Appends without clearing, so the caller must pass an empty list to get only the current
     * steps; steps arrive in element-list order.
     */
    public void get_all_steps(final List<ASModelStep> steps)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelStep.class.isInstance(this.modell_element.get(index)))
            {
                ASModelStep step=(ASModelStep) this.modell_element.get(index);
                steps.add(step);
            }
        }
    }
    
    /**
     * A step counts as a jump target when some jump carries the same name; the link is made by the
     * name string only, not by a chain.
     */
    public boolean is_jump_destination(final ASModelStep step)
    {
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelJump.class.isInstance(this.modell_element.get(index)))
            {
                ASModelJump jump=(ASModelJump) this.modell_element.get(index);
                if (step.get_name().compareTo(jump.get_name())==0)
                {
                    return true;
                }
            }
        }        
        return false;
    }
    
    /**
     * Counts the other steps that share this step's parallel-level string; the step itself is
     * removed from the list first so it does not count itself. Example: three steps all at level
     * "1.2" give 2 for each of them. Every comparison recomputes both levels by walking the chart
     * backwards.
     */
    public int count_parralel_level(final ASModelStep step)
    {
        int count=0;
        List <ASModelStep> all_steps=new ArrayList<>();
        
        this.get_all_steps(all_steps);
        all_steps.remove(step);
        
        for (int index=0;index<all_steps.size();index++)
        {
            if (this.get_parallel_level(step).compareTo(this.get_parallel_level(all_steps.get(index)))==0)
            {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Nothing is removed here because a jump is never in the step list, so the result is simply
     * the number of steps whose level string equals the jump's level.
     */
    public int count_parralel_level(final ASModelJump jump)
    {
        int count=0;
        List <ASModelStep> all_steps=new ArrayList<>();
        
        this.get_all_steps(all_steps);
        for (int index=0;index<all_steps.size();index++)
        {
            if (this.get_parallel_level(jump).compareTo(this.get_parallel_level(all_steps.get(index)))==0)
            {
                count++;
            }
        }
        return count;
    }    
    
    /**
     * Walks backwards from the step, always following the first predecessor, to find the innermost
     * parallel branch around it. The result is the parallel number, a dot and the 1-based output
     * index of that branch, for example "2.3" for the third output of parallel start 2. "0" means
     * no enclosing parallel block was found before the walk reached the initial step or a pellet
     * with no predecessor.
     */
    public String get_parallel_level(final ASModelStep step)
    {
        List <ASModelPellet> pellets=new ArrayList<>();
        List <ASModelChain> chains=new ArrayList<>();
        // abbruch ends the walk; level counts closed parallel blocks passed on the way back whose
        // starts still have to be skipped.
        boolean abbruch=false;
        ASModelPellet local_pellet=step;
        int level=0;
        
        while (abbruch==false)
        {
            pellets.clear();
            // Only the first predecessor is followed, so at an alternative or parallel end the
            // walk continues through its first connected input.
            this.get_prev_pellet(pellets, local_pellet);
            if (pellets.isEmpty())
            {
                abbruch=true;
            }
            else
            {
                // The chains are fetched for the pellet being left, before local_pellet moves on,
                // so chains.get(0) is the chain that joins the new local_pellet to the previous
                // one and shows which output was taken.
                chains.clear();
                this.get_prev_chain(chains, local_pellet);
                local_pellet=pellets.get(0);
            }
            // At depth 0 the first parallel start reached encloses the step. The branch index
            // comes from matching the arriving chain's start id against each output id; for
            // example, arriving on output index 1 of start "2" gives "2.2".
            if (ASModellParallelStart.class.isInstance(local_pellet))
            {
                ASModellParallelStart start=(ASModellParallelStart) local_pellet;
                if (level==0)
                {
                    String result=start.get_parallel_number();
                    for (int index=0;index<start.get_chain_out_size();index++)
                    {
                        if (chains.get(0).get_start_id().compareTo(start.get_id_out(index))==0)
                        {
                            result=result + "." + (index+1);
                        }
                    }
                    return result;
                }
                else
                {
                    // This start closes a block whose end was passed earlier on the way back, so
                    // it is skipped by lowering the depth instead of returning.
                    level--;
                }
            }
            // Passing a parallel end backwards means entering a complete parallel block upstream;
            // its matching start must not be taken as the enclosing one, so the depth rises here
            // and falls again at that start.
            if (ASModellParallelEnd.class.isInstance(local_pellet))
            {
                level++;
            }
            if (ASModelStep.class.isInstance(local_pellet))
            {
                ASModelStep local_step=(ASModelStep) local_pellet;
                // The initial step is where the backward walk stops; if no parallel start was
                // returned before it, the result is "0".
                if (local_step.get_initial_step()==true)
                {
                    abbruch=true;
                }
            }
        }        
        return "0";
    }
    
    /**
     * Same backward walk as the step overload, started from an alternative start, so an
     * alternative placed inside a parallel branch reports that branch, for example "1.2".
     */
    public String get_parallel_level(final ASModelAlternativeStart step)
    {
        List <ASModelPellet> pellets=new ArrayList<>();
        List <ASModelChain> chains=new ArrayList<>();
        boolean abbruch=false;
        ASModelPellet local_pellet=step;
        int level=0;
        
        while (abbruch==false)
        {
            pellets.clear();
            this.get_prev_pellet(pellets, local_pellet);
            if (pellets.isEmpty())
            {
                abbruch=true;
            }
            else
            {
                chains.clear();
                this.get_prev_chain(chains, local_pellet);
                local_pellet=pellets.get(0);
            }
            if (ASModellParallelStart.class.isInstance(local_pellet))
            {
                ASModellParallelStart start=(ASModellParallelStart) local_pellet;
                if (level==0)
                {
                    String result=start.get_parallel_number();
                    for (int index=0;index<start.get_chain_out_size();index++)
                    {
                        if (chains.get(0).get_start_id().compareTo(start.get_id_out(index))==0)
                        {
                            result=result + "." + (index+1);
                        }
                    }
                    return result;
                }
                else
                {
                    level--;
                }
            }
            if (ASModellParallelEnd.class.isInstance(local_pellet))
            {
                level++;
            }
            if (ASModelStep.class.isInstance(local_pellet))
            {
                ASModelStep local_step=(ASModelStep) local_pellet;
                if (local_step.get_initial_step()==true)
                {
                    abbruch=true;
                }
            }
        }        
        return "0";
    }    
    
    /**
     * Same backward walk again, started from a jump; is_possible_destination compares this result
     * with a step's level.
     */
    public String get_parallel_level(final ASModelJump jump)
    {
        List <ASModelPellet> pellets=new ArrayList<>();
        List <ASModelChain> chains=new ArrayList<>();
        boolean abbruch=false;
        ASModelPellet local_pellet=jump;
        int level=0;
        
        while (abbruch==false)
        {
            pellets.clear();
            this.get_prev_pellet(pellets, local_pellet);
            if (pellets.isEmpty())
            {
                abbruch=true;
            }
            else
            {
                chains.clear();
                this.get_prev_chain(chains, local_pellet);
                local_pellet=pellets.get(0);
            }
            if (ASModellParallelStart.class.isInstance(local_pellet))
            {
                ASModellParallelStart start=(ASModellParallelStart) local_pellet;
                if (level==0)
                {
                    String result=start.get_parallel_number();
                    for (int index=0;index<start.get_chain_out_size();index++)
                    {
                        if (chains.get(0).get_start_id().compareTo(start.get_id_out(index))==0)
                        {
                            result=result + "." + (index+1);
                        }
                    }
                    return result;
                }
                else
                {
                    level--;
                }
            }
            if (ASModellParallelEnd.class.isInstance(local_pellet))
            {
                level++;
            }
            if (ASModelStep.class.isInstance(local_pellet))
            {
                ASModelStep local_step=(ASModelStep) local_pellet;
                if (local_step.get_initial_step()==true)
                {
                    abbruch=true;
                }
            }
        }        
        return "0";
    }
        
    /**
     * Collects every chain whose end id is an input of search_pellet: all inputs for alternative
     * and parallel ends, the single input for any other pellet. Chains are appended in input order
     * and the list is not cleared, so callers clear it first when they want only this pellet's
     * chains.
     */
    public void get_prev_chain(List <ASModelChain> chains, final ASModelPellet search_pellet)
    {
        if (ASModelAlternativeEnd.class.isInstance(search_pellet))
        {
            for (int idx_chain=0;idx_chain<((ASModelAlternativeEnd) search_pellet).get_chain_in_size();idx_chain++)
            {
                ASModelAlternativeEnd ende=(ASModelAlternativeEnd) search_pellet;
                for (int index=0;index<this.modell_element.size();index++)
                {
                    if (ASModelChain.class.isInstance(this.modell_element.get(index)))
                    {
                        ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                        if (chain.get_end_id().compareTo(ende.get_id_in(idx_chain))==0)
                        {
                            chains.add(chain);
                        }
                    }
                }
            }
        }
        else
        {
            // Parallel ends are tested after alternative ends and before the general case, because
            // only the general case can use the single get_id_in().
            if (ASModellParallelEnd.class.isInstance(search_pellet))
            {
                for (int idx_chain=0;idx_chain<((ASModellParallelEnd) search_pellet).get_chain_in_size();idx_chain++)
                {
                    ASModellParallelEnd ende=(ASModellParallelEnd) search_pellet;
                    for (int index=0;index<this.modell_element.size();index++)
                    {
                        if (ASModelChain.class.isInstance(this.modell_element.get(index)))
                        {
                            ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                            if (chain.get_end_id().compareTo(ende.get_id_in(idx_chain))==0)
                            {
                                chains.add(chain);
                            }
                        }
                    }
                }
            }
            else
            {
                for (int index=0;index<this.modell_element.size();index++)
                {
                    if (ASModelChain.class.isInstance(this.modell_element.get(index)))
                    {
                        ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                        if (chain.get_end_id().compareTo(search_pellet.get_id_in())==0)
                        {
                            chains.add(chain);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Mirror of get_prev_chain on the output side: every output of an alternative or parallel
     * start, or the single output of any other pellet. Results are appended in output order
     * without clearing.
     */
    public void get_next_chain(List <ASModelChain> chains, final ASModelPellet search_pellet)
    {
        if (ASModelAlternativeStart.class.isInstance(search_pellet))
        {
            for (int idx_chain=0;idx_chain<((ASModelAlternativeStart) search_pellet).get_chain_out_size();idx_chain++)
            {
                final ASModelAlternativeStart start=(ASModelAlternativeStart) search_pellet;
                for (int index=0;index<this.modell_element.size();index++)
                {
                    if (ASModelChain.class.isInstance(this.modell_element.get(index)))
                    {
                        ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                        if (chain.get_start_id().compareTo(start.get_id_out(idx_chain))==0)
                        {
                            chains.add(chain);
                        }
                    }
                }
            }
        }
        else
        {
            if (ASModellParallelStart.class.isInstance(search_pellet))
            {
                for (int idx_chain=0;idx_chain<((ASModellParallelStart) search_pellet).get_chain_out_size();idx_chain++)
                {
                    final ASModellParallelStart start=(ASModellParallelStart) search_pellet;
                    for (int index=0;index<this.modell_element.size();index++)
                    {
                        if (ASModelChain.class.isInstance(this.modell_element.get(index)))
                        {
                            ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                            if (chain.get_start_id().compareTo(start.get_id_out(idx_chain))==0)
                            {
                                chains.add(chain);
                            }
                        }
                    }
                }
            }
            else
            {
                for (int index=0;index<this.modell_element.size();index++)
                {
                    if (ASModelChain.class.isInstance(this.modell_element.get(index)))
                    {
                        ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                        if (chain.get_start_id().compareTo(search_pellet.get_id_out())==0)
                        {
                            chains.add(chain);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns false when src and dest are the same element or when their parallel levels differ.
     * Otherwise it walks backwards from src and returns true only if it reaches an enclosing
     * alternative start whose alternative number also appears on some alternative end. dest is
     * used only for its id and its level.
     */
    public boolean is_possible_destination(final ASModelStep src, final ASModelStep dest)
    {
        ASModelPellet pellet=src;
        int count_alternative=0;
        int count_parallel=0;
        boolean init_step_arrived=false;
        boolean alternative_arrived=false;
        boolean parallel_arrived=false;
        boolean jump_not_allowed=true;
        ASModelAlternativeStart alternative_start=null;
        List <ASModelPellet> pellets_before=new ArrayList<>();
        
        if (src.get_id().compareTo(dest.get_id())==0)
        {
            return false;
        }
        
        // Levels are compared as whole strings, so "1.1" and "1.2" differ even though both lie
        // inside parallel 1.
        if (this.get_parallel_level(src).compareTo(this.get_parallel_level(dest))!=0)
        {
            return false;
        }
       
        if (this.get_parallel_level(src).compareTo(this.get_parallel_level(dest))==0)
        {
            // At level "0" the walk stops at the initial step or at the first alternative start
            // not balanced by an alternative end passed on the way back.
            if (this.get_parallel_level(src).compareTo("0")==0)
            {
                while ((init_step_arrived==false)&&(alternative_arrived==false))
                {
                    pellets_before.clear();
                    this.get_prev_pellet(pellets_before, pellet);
                    // get(0) needs a predecessor on every pellet passed, so the path from src back
                    // to the initial step or to an alternative start must be connected.
                    pellet=pellets_before.get(0);
                    if (ASModelAlternativeStart.class.isInstance(pellet))
                    {
                        if (count_alternative==0)
                        {
                            jump_not_allowed=false;
                            alternative_arrived=true;
                            alternative_start=(ASModelAlternativeStart) pellet;
                        }
                        else
                        {
                            count_alternative--;
                        }
                    }
                    // An alternative end seen backwards opens a nested alternative whose start
                    // must be skipped. Example: src lies after a closed alternative 3 inside
                    // alternative 2; end 3 raises the count to 1, start 3 brings it back to 0, and
                    // start 2 stops the walk.
                    if (ASModelAlternativeEnd.class.isInstance(pellet))
                    {
                        count_alternative++;
                    }
                    if ((ASModelStep.class.isInstance(pellet))&&(((ASModelStep) pellet).get_initial_step()==true))
                    {
                        init_step_arrived=true;
                    }
                }
                // The matching alternative end is searched by alternative number anywhere in the
                // element list, not by following chains from the start.
                if (jump_not_allowed==false)
                {
                    for (int index=0;index<this.get_modell_element_list().size();index++)
                    {
                        if (ASModelAlternativeEnd.class.isInstance(this.get_modell_element_list().get(index)))
                        {
                            ASModelAlternativeEnd alternative_ende=(ASModelAlternativeEnd) this.get_modell_element_list().get(index);
                            if (alternative_start.get_alternative_number().compareTo(alternative_ende.get_alternative_number())==0)
                            {
                                return true;
                            }
                        }                    
                    }                    
                }                
                return false;
            }                
            else
            {
                // Inside a parallel branch both kinds of block are tracked. The walk stops at the
                // first alternative or parallel start that encloses src, and only an enclosing
                // alternative start can lead to true.
                while ((alternative_arrived==false)&&(parallel_arrived==false))
                {
                    pellets_before.clear();
                    this.get_prev_pellet(pellets_before, pellet);
                    pellet=pellets_before.get(0);
                    if (ASModelAlternativeStart.class.isInstance(pellet))
                    {
                        if (count_alternative==0)
                        {
                            alternative_arrived=true;
                            alternative_start=(ASModelAlternativeStart) pellet;
                        }
                        else
                        {
                            count_alternative--;
                        }
                    }   
                    if (ASModellParallelStart.class.isInstance(pellet))
                    {
                        if (count_parallel==0)
                        {
                            parallel_arrived=true;
                        }
                        else
                        {
                            count_parallel--;
                        }
                    }   
                    if (ASModelAlternativeEnd.class.isInstance(pellet))
                    {
                        count_alternative++;
                    }
                    if (ASModellParallelEnd.class.isInstance(pellet))
                    {
                        count_parallel++;
                    }                    
                    if ((ASModelStep.class.isInstance(pellet))&&(((ASModelStep) pellet).get_initial_step()==true))
                    {
                        init_step_arrived=true;
                    }                    
                }
                if (alternative_arrived==true)
                {
                    for (int index=0;index<this.get_modell_element_list().size();index++)
                    {
                        if (ASModelAlternativeEnd.class.isInstance(this.get_modell_element_list().get(index)))
                        {
                            ASModelAlternativeEnd alternative_ende=(ASModelAlternativeEnd) this.get_modell_element_list().get(index);
                            if (alternative_start.get_alternative_number().compareTo(alternative_ende.get_alternative_number())==0)
                            {
                                return true;
                            }
                        }                    
                    }
                }
                return false;
            }
        }
        return false;
    }
    
    /**
     * Checks only the level strings, so any step on exactly the same parallel level as the jump is
     * accepted, wherever it lies on that level.
     */
    public boolean is_possible_destination(final ASModelJump jump, final ASModelStep dest)
    {
        if (this.get_parallel_level(jump).compareTo(this.get_parallel_level(dest))==0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }    
    
    /**
     * Turns the chains entering search_pellet into the pellets they start from. Multi-output
     * starts are matched on each of their outputs, and every other pellet on its single output.
     * Results follow chain order and are appended, so callers clear the list first.
     */
    public void get_prev_pellet(List <ASModelPellet> pellets, final ASModelPellet search_pellet)
    {
        List <ASModelChain> chains=new ArrayList<>();
        this.get_prev_chain(chains, search_pellet);
        for (int idx_chain=0;idx_chain<chains.size();idx_chain++)
        {
            ASModelChain chain=chains.get(idx_chain);
            for (int index=0;index<this.modell_element.size();index++)
            {
                if (ASModelAlternativeStart.class.isInstance(this.modell_element.get(index)))
                {
                    final ASModelAlternativeStart start=(ASModelAlternativeStart) this.modell_element.get(index);
                    for (int idx_start=0;idx_start<start.get_chain_out_size();idx_start++)
                    {
                        if (chain.get_start_id().compareTo(start.get_id_out(idx_start))==0)
                        {
                            pellets.add(start);                            
                        }
                    }
                    
                }
                else
                {
                    // Starts are handled before the general case because their outputs are
                    // indexed; the plain get_id_out() is used only for pellets with one output.
                    if (ASModellParallelStart.class.isInstance(this.modell_element.get(index)))
                    {
                        final ASModellParallelStart start=(ASModellParallelStart) this.modell_element.get(index);
                        for (int idx_start=0;idx_start<start.get_chain_out_size();idx_start++)
                        {
                            if (chain.get_start_id().compareTo(start.get_id_out(idx_start))==0)
                            {
                                pellets.add(start);                            
                            }
                        }
                    }
                    else
                    {
                        if (ASModelPellet.class.isInstance(this.modell_element.get(index)))
                        {
                            ASModelPellet pellet=(ASModelPellet) this.modell_element.get(index);
                            if (chain.get_start_id().compareTo(pellet.get_id_out())==0)
                            {
                                pellets.add(pellet);
                            }
                        }
                    }
                }
            }
        }        
    }
    
    /**
     * Mirror of get_prev_pellet: follows the chains leaving search_pellet and collects the pellets
     * at their far ends. Alternative and parallel ends are matched on any of their inputs, and
     * other pellets on their single input.
     */
    public void get_next_pellet(List <ASModelPellet> pellets, final ASModelPellet search_pellet)
    {
        List <ASModelChain> chains=new ArrayList<>();
        this.get_next_chain(chains, search_pellet);
        for (int idx_chain=0;idx_chain<chains.size();idx_chain++)
        {
            ASModelChain chain=chains.get(idx_chain);
            for (int index=0;index<this.modell_element.size();index++)
            {
                if (ASModelAlternativeEnd.class.isInstance(this.modell_element.get(index)))
                {
                    final ASModelAlternativeEnd ende=(ASModelAlternativeEnd) this.modell_element.get(index);
                    for (int idx_ende=0;idx_ende<ende.get_chain_in_size();idx_ende++)
                    {
                        if (chain.get_end_id().compareTo(ende.get_id_in(idx_ende))==0)
                        {
                            pellets.add(ende);                            
                        }
                    }
                    
                }
                else
                {
                    if (ASModellParallelEnd.class.isInstance(this.modell_element.get(index)))
                    {
                        final ASModellParallelEnd ende=(ASModellParallelEnd) this.modell_element.get(index);
                        for (int idx_ende=0;idx_ende<ende.get_chain_in_size();idx_ende++)
                        {
                            if (chain.get_end_id().compareTo(ende.get_id_in(idx_ende))==0)
                            {
                                pellets.add(ende);                            
                            }
                        }
                    }
                    else
                    {
                        if (ASModelPellet.class.isInstance(this.modell_element.get(index)))
                        {
                            ASModelPellet pellet=(ASModelPellet) this.modell_element.get(index);
                            if (chain.get_end_id().compareTo(pellet.get_id_in())==0)
                            {
                                pellets.add(pellet);
                            }
                        }
                    }
                }
            }
        }        
    }
    
    /**
     * With naming on, returns "Transition n" for the smallest n not yet used; for example, with
     * "Transition 1" and "Transition 3" present it returns "Transition 2". With naming off the
     * result is always an empty string, so several transitions can then share that empty name.
     */
    public String get_next_new_transition()
    {
        if (this.transition_naming==true)
        {
            int trans_start=1;
            String name="Transition "+trans_start;
            while (this.is_transitionname_used(name)==true)
            {
                trans_start++;
                name="Transition "+trans_start;
            }        
            return name;
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Smallest positive number not carried by any alternative start; alternative ends are not
     * consulted.
     */
    public String get_next_new_alternative()
    {
        int step_start=1;
        while (this.is_alternative_number_used(step_start)==true)
        {
            step_start++;
        }
        return Integer.toString(step_start);
    }    
    
    /**
     * Smallest positive number not carried by any parallel start, found the same way as step
     * numbers, so gaps are reused.
     */
    public String get_next_new_parallel()
    {
        int step_start=1;
        while (this.is_parallel_number_used(step_start)==true)
        {
            step_start++;
        }
        return Integer.toString(step_start);
    }    
    
    /**
     * Returns the model's own list, not a copy, so elements added or removed through it change the
     * chart that calc runs on.
     */
    public List <ASModelElement> get_modell_element_list()
    {
        return this.modell_element;
    }
    
    /**
     * Returns the model's own command list; calc may remove entries from it during a cycle.
     */
    public List <ASModelCommandElement> get_modell_command_list()
    {
        return this.modell_command;
    }
    
    /**
     * Delegates to reset_to_initial, so outputs and command timers are left unchanged here as
     * well.
     */
    public void reset()
    {
        this.reset_to_initial();
    }
    
    /**
     * Counts the active steps first and then fills the array, so it has exactly one slot per
     * active step and no null entries; order follows the element list.
     */
    private ASModelStep[] get_active_steps()
    {
        int cnt_active_step=0;
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (this.modell_element.get(index).get_type().compareTo("step")==0)
            {
                ASModelStep step=(ASModelStep) this.modell_element.get(index);
                if (step.get_active_step()==true)
                {
                    cnt_active_step++;
                }
            }
        }        
        ASModelStep next_steps[]=new ASModelStep[cnt_active_step];
        cnt_active_step=0;
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (this.modell_element.get(index).get_type().compareTo("step")==0)
            {
                ASModelStep step=(ASModelStep) this.modell_element.get(index);
                if (step.get_active_step()==true)
                {
                    next_steps[cnt_active_step]=step;
                    cnt_active_step++;
                }
            }
        }        
        return next_steps;        
    }
    
    /**
     * Returns the first step of each branch of a parallel start. A branch that begins directly
     * with another parallel start is expanded recursively, so nested blocks contribute all of
     * their first steps. Example: a start with two outputs, where output 2 leads straight into a
     * start with three branches, yields 1 + 3 = 4 steps. Anything else at a branch's first chain
     * end adds nothing.
     */
    private void get_next_steps_after_parallel_start(List <ASModelStep> next_steps_list,final ASModellParallelStart start)
    {
        for (int index=0;index<start.get_chain_out_size();index++)
        {
            for (int index_chain=0;index_chain<this.modell_element.size();index_chain++)
            {
                if (ASModelChain.class.isInstance(this.modell_element.get(index_chain)))
                {
                    if (((ASModelChain) this.modell_element.get(index_chain)).get_start_id().compareTo(start.get_id_out(index))==0)
                    {
                        for (int index_pellet=0;index_pellet<this.modell_element.size();index_pellet++)
                        {
                            if (ASModelStep.class.isInstance(this.modell_element.get(index_pellet)))
                            {
                                if (((ASModelStep) this.modell_element.get(index_pellet)).get_id_in().compareTo(((ASModelChain) this.modell_element.get(index_chain)).get_end_id())==0)
                                {
                                    ASModelStep step=(ASModelStep) this.modell_element.get(index_pellet);
                                    next_steps_list.add(step);
                                }
                            }
                            if (ASModellParallelStart.class.isInstance(this.modell_element.get(index_pellet)))
                            {
                                if (((ASModellParallelStart) this.modell_element.get(index_pellet)).get_id_in().compareTo(((ASModelChain) this.modell_element.get(index_chain)).get_end_id())==0)
                                {
                                    List <ASModelStep> next_steps_list_intern=new ArrayList<>();
                                    this.get_next_steps_after_parallel_start(next_steps_list_intern,(ASModellParallelStart) this.modell_element.get(index_pellet));
                                    for (int count=0;count<next_steps_list_intern.size();count++)
                                    {
                                        next_steps_list.add(next_steps_list_intern.get(count));
                                    }
                                }
                            }                            
                        }                    
                    }
                }
            }
        }
    }
    
    /**
     * Mirror of the above on the input side: returns the last step of every branch feeding a
     * parallel end, expanding a directly connected inner parallel end recursively. calc uses this
     * list to check whether all branches have arrived.
     */
    private void get_prev_steps_before_parallel_ende(List <ASModelStep> prev_steps_list,final ASModellParallelEnd ende)
    {
        for (int index=0;index<ende.get_chain_in_size();index++)
        {
            for (int index_chain=0;index_chain<this.modell_element.size();index_chain++)
            {
                if (ASModelChain.class.isInstance(this.modell_element.get(index_chain)))
                {
                    if (((ASModelChain) this.modell_element.get(index_chain)).get_end_id().compareTo(ende.get_id_in(index))==0)
                    {
                        for (int index_pellet=0;index_pellet<this.modell_element.size();index_pellet++)
                        {
                            if (ASModelStep.class.isInstance(this.modell_element.get(index_pellet)))
                            {
                                if (((ASModelStep) this.modell_element.get(index_pellet)).get_id_out().compareTo(((ASModelChain) this.modell_element.get(index_chain)).get_start_id())==0)
                                {
                                    ASModelStep step=(ASModelStep) this.modell_element.get(index_pellet);
                                    prev_steps_list.add(step);
                                }
                            }
                            if (ASModellParallelEnd.class.isInstance(this.modell_element.get(index_pellet)))
                            {
                                if (((ASModellParallelEnd) this.modell_element.get(index_pellet)).get_id_out().compareTo(((ASModelChain) this.modell_element.get(index_chain)).get_start_id())==0)
                                {
                                    List <ASModelStep> prev_steps_list_intern=new ArrayList<>();
                                    this.get_prev_steps_before_parallel_ende(prev_steps_list_intern,(ASModellParallelEnd) this.modell_element.get(index_pellet));
                                    for (int count=0;count<prev_steps_list_intern.size();count++)
                                    {
                                        prev_steps_list.add(prev_steps_list_intern.get(count));
                                    }
                                }
                            }                            
                        }                    
                    }
                }
            }
        }
    }    
    
    /**
     * Collects the transitions reached from out_id over a single chain, descending through
     * alternative starts into each of their outputs. If several chains start at out_id, only the
     * last one in list order is used; if none does, nothing is added.
     */
    private void get_next_transitions_based_on_out_id(List <ASModelTransition> transitionen,final String out_id)
    {
        ASModelChain chain=null;
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelChain.class.isInstance(this.modell_element.get(index)))
            {
                if (((ASModelChain) this.modell_element.get(index)).get_start_id().compareTo(out_id)==0)
                {
                    chain=(ASModelChain) this.modell_element.get(index);
                }                
            }
        }
        // One pass over the elements checks transitions and alternative starts against the same
        // chain end; the order of the element list sets the order of the result.
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelTransition.class.isInstance(this.modell_element.get(index)))
            {
                ASModelTransition trans=(ASModelTransition) this.modell_element.get(index);
                if ((chain!=null)&&(trans.get_id_in().compareTo(chain.get_end_id())==0))
                {
                    transitionen.add((ASModelTransition) this.modell_element.get(index));
                }
            }
            if (ASModelAlternativeStart.class.isInstance(this.modell_element.get(index)))
            {
                ASModelAlternativeStart start=(ASModelAlternativeStart) this.modell_element.get(index);
                if ((chain!=null)&&(start.get_id_in().compareTo(chain.get_end_id())==0))
                {
                    for (int index_1=0;index_1<start.get_chain_out_size();index_1++)
                    {
                        this.get_next_transitions_based_on_out_id(transitionen,start.get_id_out(index_1));
                    }
                }                
            }
        }
    }        
    
    /**
     * Resolves the steps reached from out_id. It follows one chain and passes through jumps to the
     * steps that carry the jump's name, through parallel starts into every branch, and through
     * alternative or parallel ends onward from their output. Example: a transition that leads into
     * a parallel start with two branches yields both first steps.
     */
    private void get_next_steps_based_on_out_id(List <ASModelStep> steps,final String out_id)
    {
        ASModelChain chain=null;
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (ASModelChain.class.isInstance(this.modell_element.get(index)))
            {
                if (((ASModelChain) this.modell_element.get(index)).get_start_id().compareTo(out_id)==0)
                {
                    chain=(ASModelChain) this.modell_element.get(index);
                }                
            }
        }
        for (int index_2=0;index_2<this.modell_element.size();index_2++)
        {
            if (ASModelStep.class.isInstance(this.modell_element.get(index_2)))
            {
                ASModelStep step=(ASModelStep) this.modell_element.get(index_2);
                if ((chain!=null)&&(step.get_id_in().compareTo(chain.get_end_id())==0))
                {
                    steps.add((ASModelStep) this.modell_element.get(index_2));
                }
            }
            // A jump contributes every step whose name equals the jump's name; if several steps
            // share that name, all of them are added.
            if (ASModelJump.class.isInstance(this.modell_element.get(index_2)))
            {
                ASModelJump jump=(ASModelJump) this.modell_element.get(index_2);
                if ((chain!=null)&&(jump.get_id_in().compareTo(chain.get_end_id())==0))
                {
                    for (int index=0;index<this.modell_element.size();index++)
                    {
                        if (ASModelStep.class.isInstance(this.modell_element.get(index)))
                        {
                            if (this.modell_element.get(index).get_name().compareTo(jump.get_name())==0)
                            {
                                steps.add((ASModelStep) this.modell_element.get(index));
                            }
                        }
                    }
                }
            }  
            if (ASModellParallelStart.class.isInstance(this.modell_element.get(index_2)))
            {
                ASModellParallelStart start=(ASModellParallelStart) this.modell_element.get(index_2);
                if ((chain!=null)&&(start.get_id_in().compareTo(chain.get_end_id())==0))
                {
                    for (int index_1=0;index_1<start.get_chain_out_size();index_1++)
                    {
                        this.get_next_steps_based_on_out_id(steps,start.get_id_out(index_1));
                    }
                }                
            }     
            // An end is matched on any of its inputs and the search continues from its single
            // output; this is how a transition that closes a branch reaches the step after the
            // block.
            if (ASModellParallelEnd.class.isInstance(this.modell_element.get(index_2)))
            {
                ASModellParallelEnd ende=(ASModellParallelEnd) this.modell_element.get(index_2);
                for (int index_1=0;index_1<ende.get_chain_in_size();index_1++)
                {
                    if ((chain!=null)&&(ende.get_id_in(index_1).compareTo(chain.get_end_id())==0))
                    {
                        this.get_next_steps_based_on_out_id(steps,ende.get_id_out());
                    }
                }
            } 
            if (ASModelAlternativeEnd.class.isInstance(this.modell_element.get(index_2)))
            {
                ASModelAlternativeEnd ende=(ASModelAlternativeEnd) this.modell_element.get(index_2);
                for (int index_1=0;index_1<ende.get_chain_in_size();index_1++)
                {
                    if ((chain!=null)&&(ende.get_id_in(index_1).compareTo(chain.get_end_id())==0))
                    {
                        this.get_next_steps_based_on_out_id(steps,ende.get_id_out());
                    }
                }
            }             
        }        
    }
    
    /**
     * Writes the transitions reachable from pellet into the first free slots of the array, passing
     * on through alternative ends and fanning out over every output of alternative starts. A free
     * slot is found by searching for the first null, so the array must start all null and hold at
     * least as many slots as count_next_transitions gives for the same pellet, otherwise the
     * search runs past its end.
     */
    private int fill_next_transitions(final ASModelPellet pellet,ASModelTransition transitions[])
    {
        int idx=0;
        while (transitions[idx]!=null)
        {
            idx++;
        }
        if (ASModelTransition.class.isInstance(pellet))
        {
            transitions[idx]=(ASModelTransition) pellet;
            return 1;
        }
        else
        {
            if (ASModelAlternativeEnd.class.isInstance(pellet))
            {
                ASModelAlternativeEnd ende=(ASModelAlternativeEnd) pellet;
                // An alternative end is passed through by following its single output to the next
                // pellet.
                return this.fill_next_transitions(this.get_next_pellet_id(ende.get_id_out()),transitions);                
            }
            else
            {
                if (ASModelAlternativeStart.class.isInstance(pellet))
                {
                    final ASModelAlternativeStart start=(ASModelAlternativeStart) pellet;
                    int count=0;
                    for (int index=0;index<start.get_chain_out_size();index++)
                    {
                        // Each output of an alternative start adds its own transitions; the slot
                        // search starts again at the first null each time, so they are stored one
                        // after another in output order.
                        this.fill_next_transitions(this.get_next_pellet_id(start.get_id_out(index)),transitions);
                    }
                    return count;
                }
            }
        }  
        return 0;
    }
    
    /**
     * Counts the transitions the same walk would reach, so that get_next_transitions can size its
     * array. Example: a step followed by an alternative start with three outputs, each leading to
     * one transition, gives 1 + 1 + 1 = 3. A null pellet or any other kind of pellet counts 0.
     */
    private int count_next_transitions(final ASModelPellet pellet)
    {
        if (ASModelTransition.class.isInstance(pellet))
        {
            return 1;
        }
        else
        {
            if (ASModelAlternativeEnd.class.isInstance(pellet))
            {
                ASModelAlternativeEnd ende=(ASModelAlternativeEnd) pellet;
                return this.count_next_transitions(this.get_next_pellet_id(ende.get_id_out()));                
            }
            else
            {
                if (ASModelAlternativeStart.class.isInstance(pellet))
                {
                    final ASModelAlternativeStart start=(ASModelAlternativeStart) pellet;
                    int count=0;
                    for (int index=0;index<start.get_chain_out_size();index++)
                    {
                        count=count+this.count_next_transitions(this.get_next_pellet_id(start.get_id_out(index)));
                    }
                    return count;
                }
            }
        }  
        return 0;
    }
    
    /**
     * Every slot must be null before filling, because fill_next_transitions finds the next free
     * slot by searching for null. An empty array is returned without filling when nothing follows
     * the step.
     */
    private ASModelTransition[] get_next_transitions(final ASModelStep active_step)
    {
        ASModelTransition next_transitions[]=new ASModelTransition[this.count_next_transitions(this.get_next_pellet_id(active_step.get_id_out()))];
        for (int idx=0;idx<next_transitions.length;idx++)
        {
            next_transitions[idx]=null;
        }
        if (next_transitions.length>0)
        {
            this.fill_next_transitions(this.get_next_pellet_id(active_step.get_id_out()), next_transitions);
        }
        return next_transitions;
    }
    
    /**
     * Finds the pellet at the far end of the chain that leaves pellet_output_id, taking the first
     * matching chain. A jump at that end is replaced by the step that carries the jump's name, so
     * callers see the jump's target rather than the jump. Only elements typed "jump", "step",
     * "alternative" or "transition" can lead to a result; with no chain or no match the result is
     * null.
     */
    private ASModelPellet get_next_pellet_id(final String pellet_output_id)
    {
        String internal_id="";
        for (int index=0;index<this.modell_element.size();index++)
        {
            if (this.modell_element.get(index).get_type().compareTo("chain")==0)
            {
                ASModelChain chain=(ASModelChain) this.modell_element.get(index);
                if (chain.get_start_id().compareTo(pellet_output_id)==0)
                {
                    internal_id=chain.get_end_id();
                    break;
                }
            }
        }
        // An empty internal_id means no chain starts at this output, so the search is skipped and
        // null is returned.
        if (internal_id.isEmpty()==false)
        {
            for (int index=0;index<this.modell_element.size();index++)
            {
                // If no step carries the jump's name, this jump yields nothing and the scan moves
                // on to the remaining elements.
                if (this.modell_element.get(index).get_type().compareTo("jump")==0)
                {
                    ASModelJump jump=(ASModelJump) this.modell_element.get(index);
                    if (jump.get_id_in().compareTo(internal_id)==0)
                    {
                        for (int idx=0;idx<this.modell_element.size();idx++)
                        {
                            if (ASModelStep.class.isInstance(this.modell_element.get(idx)))
                            {
                                ASModelStep step=(ASModelStep) this.modell_element.get(idx);
                                if (step.get_name().compareTo(jump.get_name())==0)
                                {
                                    return step;
                                }
                            }
                        }
                    }
                }
                else
                {
                    if ((this.modell_element.get(index).get_type().compareTo("step")==0)||
                        (this.modell_element.get(index).get_type().compareTo("alternative")==0)||
                        (this.modell_element.get(index).get_type().compareTo("transition")==0))
                    {
                        // An alternative end is matched on any of its inputs, because each branch
                        // arrives on an input id of its own.
                        if (ASModelAlternativeEnd.class.isInstance(this.modell_element.get(index)))
                        {
                            ASModelAlternativeEnd ende=(ASModelAlternativeEnd) this.modell_element.get(index);
                            for (int i=0;i<ende.get_chain_in_size();i++)
                            {
                                if (ende.get_id_in(i).compareTo(internal_id)==0)
                                {
                                    return (ASModelPellet) this.modell_element.get(index);
                                }
                            }
                        }
                        else
                        {
                            ASModelPellet pellet=(ASModelPellet) this.modell_element.get(index);
                            if (pellet.get_id_in().compareTo(internal_id)==0)
                            {
                                return pellet;
                            }
                        }
                    }
                }
            }            
        }
        return null;
    }
    
    /**
     * Builds an array that runs parallel to get_next_transitions: next_steps[i] is the pellet
     * after transition i. calc relies on this shared index when it activates next_steps[index] for
     * the transition that fired.
     */
    private ASModelStep[] get_next_steps(final ASModelStep active_step)
    {
        ASModelTransition next_transitions[]=this.get_next_transitions(active_step);
        ASModelStep next_steps[]=new ASModelStep[next_transitions.length];
        for (int index=0;index<next_transitions.length;index++)
        {
            ASModelPellet next=this.get_next_pellet_id(next_transitions[index].get_id_out());
            // Alternative ends are skipped, so a transition that closes an alternative branch
            // still yields the step after the merge.
            while (ASModelAlternativeEnd.class.isInstance(next))
            {
                next=this.get_next_pellet_id(next.get_id_out());
            }
            next_steps[index]=(ASModelStep) next;
        }
        return next_steps;        
    }
    
    /**
     * Runs one cycle in this order: refresh the step combo box, evaluate every transition for its
     * stored flag, drop orphaned commands, let finished parallel blocks switch, let each active
     * step switch over its first true outgoing transition, and finally run the steady, exit-timer
     * and inactive command passes for all steps.
     */
    public void calc()
    {
        if ((this.is_load_modus()==false)&&(this.is_pause()==false))
        {
            // Monotonic time in seconds, nanoTime divided by 1e9; it is only stored in Last_Time
            // at the end of the cycle.
            double Actual_Time = (System.nanoTime() / 1e9);
            
            // Step names are gathered in element-list order; the combo box shows each one with the
            // prefix "Schritt ".
            List <String> schritte=new ArrayList<>();
            for (int idx=0;idx<this.modell_element.size();idx++)
            {
                if (ASModelStep.class.isInstance(this.modell_element.get(idx)))
                {
                    ASModelStep step=(ASModelStep) this.modell_element.get(idx);
                    schritte.add(step.get_name());
                }
            }

            boolean renew=false;

            JComboBox <String> jbox=this.as_parent.get_plotter().getToolbarSchritte();

            // The box is rebuilt only when its item count differs from the number of steps or when
            // some step's entry is missing; otherwise its items and current selection are left
            // alone.
            if (schritte.size()==jbox.getItemCount())
            {
                for (int idx=0;idx<schritte.size();idx++)
                {
                    boolean found_item=false;
                    for (int idy=0;idy<jbox.getItemCount();idy++)
                    {
                        String temp_string="Schritt "+schritte.get(idx);
                        if (temp_string.compareTo(jbox.getItemAt(idy))==0)
                        {
                            found_item=true;
                        }                    
                    }
                    if (found_item==false)
                    {
                        renew=true;
                    }
                }
            }
            else
            {
                renew=true;
            }

            // A rebuild lists the steps in element-list order and selects the first item.
            if (renew==true)
            {
                jbox.removeAllItems();

                for (int idx=0;idx<schritte.size();idx++)
                {
                    jbox.addItem("Schritt "+schritte.get(idx));
                }
                jbox.setSelectedIndex(0);
            }
            
            // The first pass evaluates every transition, active or not, and only records the
            // outcome through set_evaluation_true or set_evaluation_false; no step changes in this
            // pass.
            for (int index=0;index<this.modell_element.size();index++)
            {
                if (ASModelTransition.class.isInstance(this.modell_element.get(index)))
                {
                    ASModelTransition trans=(ASModelTransition) this.modell_element.get(index);
                    String auswertung=trans.get_definition();
                    // The parser fills a fresh tree below a root node named "RESULT"; calc_tree is
                    // given that root, and the root's value is read afterwards.
                    ASModelTransitionNode stamm=new ASModelTransitionNode();
                    stamm.set_name("RESULT");
                    ASModelTransitionNode next=new ASModelTransitionNode();
                    stamm.set_next(next);
                    ASModelTransitionTreeElement aktuell=next;
                    int ret_code;
                    // A negative parser code counts as a failure. After 10 failures with no
                    // successful parse between them, the definition is cleared and the counter
                    // restarts; a success resets the counter, so for example 9 failures followed
                    // by one success bring it back to 0.
                    if ((ret_code=trans.parser(auswertung, aktuell))<0)
                    {
                        trans.error_count_plus();
                        if (trans.get_error_count()>=10)
                        {
                            trans.set_definition("");
                            trans.error_count_reset();
                        }                        
                    }
                    else
                    {   
                        trans.calc_tree(stamm);
                        trans.error_count_reset();
                        if (stamm.get_value()==true)
                        {
                            trans.set_evaluation_true();
                        }
                        else
                        {
                            trans.set_evaluation_false();
                        }
                    }
                }            
            }

            // Commands whose step name matches no existing step are removed, which keeps the
            // command list in line with renamed or deleted steps.
            for (int idx=0;idx<this.get_modell_command_list().size();idx++)
            {
                ASModelCommandElement command=this.get_modell_command_list().get(idx);
                boolean found=false;
                for (int idy=0;idy<this.get_modell_element_list().size();idy++)
                {
                    if (ASModelStep.class.isInstance(this.get_modell_element_list().get(idy)))
                    {
                        ASModelStep step=(ASModelStep) this.get_modell_element_list().get(idy);
                        if (step.get_name().compareTo(command.get_step())==0)
                        {
                            found=true;
                        }
                    }
                } 
                // remove shifts the later commands down one place, so the index is reset before
                // the loop goes on.
                if (found==false)
                {
                    this.get_modell_command_list().remove(command);
                    idx=0;
                }
            } 
            
            // Only parallel ends flagged by is_last_parallel_ende are handled here. For each one,
            // the last steps of all incoming branches are gathered, with directly connected inner
            // ends flattened into that list.
            for (int index=0;index<this.modell_element.size();index++)
            {
                if (ASModellParallelEnd.class.isInstance(this.modell_element.get(index)))
                {
                    ASModellParallelEnd par_end=(ASModellParallelEnd) this.modell_element.get(index);
                    if (par_end.is_last_parallel_ende()==true)
                    {
                        List <ASModelStep> prev_steps_list=new ArrayList<>();
                        this.get_prev_steps_before_parallel_ende(prev_steps_list,par_end);
                        
                        // Parallel-Ende nur weiterschalten, wenn alle vorherigen Schritte aktiv sind
                        int count_active_steps=0;
                        for (int count=0;count<prev_steps_list.size();count++)
                        {
                            if (prev_steps_list.get(count).get_active_step()==true)
                            {
                                count_active_steps++;
                            }                            
                        }
                        // The block may switch when every gathered step is active, or when no step
                        // feeds the end at all; one inactive branch step holds the whole block
                        // back. Example: branches ending in steps 4 and 7, with only step 4
                        // active, keep waiting.
                        if ((prev_steps_list.isEmpty()==true)||(prev_steps_list.size()==count_active_steps))
                        {
                            for (int index_4=0;index_4<this.modell_element.size();index_4++)
                            {
                                if (ASModelChain.class.isInstance(this.modell_element.get(index_4)))
                                {
                                    ASModelChain chain=(ASModelChain) this.modell_element.get(index_4);
                                    // The chain leaving the parallel end decides the case: it
                                    // leads either into an alternative start that offers several
                                    // transitions or straight into a single transition.
                                    if (par_end.get_id_out().compareTo(chain.get_start_id())==0)
                                    {
                                        for (int index_3=0;index_3<this.modell_element.size();index_3++)
                                        {
                                            if ((ASModelAlternativeStart.class.isInstance(this.modell_element.get(index_3))))
                                            {
                                                ASModelAlternativeStart alter_start=(ASModelAlternativeStart) this.modell_element.get(index_3);   
                                                if (alter_start.get_id_in().compareTo(chain.get_end_id())==0)
                                                {
                                                    // Transitions are gathered from every output of the
                                                    // alternative start, recursing through nested
                                                    // alternative starts; the order of this list sets
                                                    // their priority.
                                                    List <ASModelTransition> transitionen=new ArrayList<>();
                                                    for (int index_2=0;index_2<alter_start.get_chain_out_size();index_2++)
                                                    {
                                                        this.get_next_transitions_based_on_out_id(transitionen,alter_start.get_id_out(index_2));
                                                    }                                                        
                                                    for (int cnt=0;cnt<transitionen.size();cnt++)
                                                    {
                                                        ASModelTransition trans=transitionen.get(cnt);
                                                        String auswertung=trans.get_definition();
                                                        ASModelTransitionNode stamm=new ASModelTransitionNode();
                                                        stamm.set_name("RESULT");
                                                        ASModelTransitionNode next=new ASModelTransitionNode();
                                                        stamm.set_next(next);
                                                        ASModelTransitionTreeElement aktuell=next;
                                                        int ret_code;
                                                        if ((ret_code=trans.parser(auswertung, aktuell))<0)
                                                        {
                                                            trans.error_count_plus();
                                                            if (trans.get_error_count()>=10)
                                                            {
                                                                trans.set_definition("");
                                                                trans.error_count_reset();
                                                            }  
                                                        }
                                                        else
                                                        {   
                                                            trans.calc_tree(stamm);
                                                            trans.error_count_reset();
                                                            // Same switching condition as for ordinary steps:
                                                            // auto mode, or tipp mode with a pending flank.
                                                            if ((this.run_mode_auto==true)||((this.run_mode_tipp==true)&&(this.run_mode_tipp_flank==true)))
                                                            {
                                                                if (stamm.get_value()==true)
                                                                {
                                                                    // Clearing the flank here limits tipp mode to one
                                                                    // switch per request.
                                                                    this.run_mode_tipp_flank=false;
                                                                    List <ASModelStep> steps=new ArrayList<>();
                                                                    // Exit commands run for all branch-final steps
                                                                    // before they are deactivated; after that, the steps
                                                                    // behind the transition are activated and run their
                                                                    // entry commands.
                                                                    this.get_next_steps_based_on_out_id(steps, trans.get_id_out());                                                                   
                                                                    for (int index_4_1=0;index_4_1<prev_steps_list.size();index_4_1++)
                                                                    {
                                                                        this.exe_calc(prev_steps_list.get(index_4_1),false,true,false);
                                                                        prev_steps_list.get(index_4_1).set_active_step(false);
                                                                    }
                                                                    for (int index_5=0;index_5<steps.size();index_5++)
                                                                    {
                                                                        steps.get(index_5).set_active_step(true);
                                                                        this.exe_calc(steps.get(index_5),true,false,false);
                                                                    }
                                                                    // Setting cnt to the list size ends the loop, so
                                                                    // only the first true transition in the gathered
                                                                    // order fires.
                                                                    cnt=transitionen.size();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // In this direct case the steps behind the transition
                                            // are entered before the branch-final steps run their
                                            // exit commands. With commands on the same variable in
                                            // both, the exit write therefore comes last.
                                            if (ASModelTransition.class.isInstance(this.modell_element.get(index_3)))
                                            {
                                                ASModelTransition trans=(ASModelTransition) this.modell_element.get(index_3);
                                                if (trans.get_id_in().compareTo(chain.get_end_id())==0)
                                                {
                                                    String auswertung=trans.get_definition();
                                                    ASModelTransitionNode stamm=new ASModelTransitionNode();
                                                    stamm.set_name("RESULT");
                                                    ASModelTransitionNode next=new ASModelTransitionNode();
                                                    stamm.set_next(next);
                                                    ASModelTransitionTreeElement aktuell=next;
                                                    int ret_code;
                                                    if ((ret_code=trans.parser(auswertung, aktuell))<0)
                                                    {
                                                        trans.error_count_plus();
                                                        if (trans.get_error_count()>=10)
                                                        {
                                                            trans.set_definition("");
                                                            trans.error_count_reset();
                                                        }  
                                                    }
                                                    else
                                                    {   
                                                        trans.calc_tree(stamm);
                                                        trans.error_count_reset();
                                                        if ((this.run_mode_auto==true)||((this.run_mode_tipp==true)&&(this.run_mode_tipp_flank==true)))
                                                        {
                                                            if (stamm.get_value()==true)
                                                            {
                                                                this.run_mode_tipp_flank=false;
                                                                List <ASModelStep> steps=new ArrayList<>();
                                                                this.get_next_steps_based_on_out_id(steps, trans.get_id_out());
                                                                
                                                                for (int index_5=0;index_5<steps.size();index_5++)
                                                                {
                                                                    steps.get(index_5).set_active_step(true);
                                                                    this.exe_calc(steps.get(index_5),true,false,false);
                                                                }
                                                                for (int index_4_1=0;index_4_1<prev_steps_list.size();index_4_1++)
                                                                {
                                                                    this.exe_calc(prev_steps_list.get(index_4_1),false,true,false);
                                                                    prev_steps_list.get(index_4_1).set_active_step(false);
                                                                }  
                                                                
                                                                // A parallel start directly behind the transition is
                                                                // looked for next. If one is found, the first step
                                                                // of each of its branches is activated and entered;
                                                                // otherwise the step at the end of the transition's
                                                                // outgoing chain is activated and entered.
                                                                ASModelChain chain_before_parallel=null;
                                                                ASModellParallelStart parallel_start=null;
                                                                for (int index_5_1=0;index_5_1<this.modell_element.size();index_5_1++)
                                                                {
                                                                    if (ASModelChain.class.isInstance(this.modell_element.get(index_5_1)))
                                                                    {
                                                                        if (((ASModelChain) this.modell_element.get(index_5_1)).get_start_id().compareTo(trans.get_id_out())==0)
                                                                        {
                                                                            chain_before_parallel=(ASModelChain) this.modell_element.get(index_5_1);
                                                                        }
                                                                    }
                                                                }
                                                                if (chain_before_parallel!=null)
                                                                {
                                                                    for (int index_5_1=0;index_5_1<this.modell_element.size();index_5_1++)
                                                                    {
                                                                        if (ASModellParallelStart.class.isInstance(this.modell_element.get(index_5_1)))
                                                                        {
                                                                            if (((ASModellParallelStart) this.modell_element.get(index_5_1)).get_id_in().compareTo(chain_before_parallel.get_end_id())==0)
                                                                            {
                                                                                parallel_start=(ASModellParallelStart) this.modell_element.get(index_5_1);
                                                                            }
                                                                        }
                                                                    }                                                                    
                                                                }
                                                                if (parallel_start!=null)
                                                                {
                                                                    List <ASModelStep> next_steps_list=new ArrayList<>();
                                                                    this.get_next_steps_after_parallel_start(next_steps_list, parallel_start);
                                                                    for (int idx_3=0;idx_3<next_steps_list.size();idx_3++)
                                                                    {
                                                                        next_steps_list.get(idx_3).set_active_step(true);
                                                                        this.exe_calc(next_steps_list.get(idx_3),true,false,false);                            
                                                                    }
                                                                }
                                                                else
                                                                {
                                                                    for (int index_5_1=0;index_5_1<this.modell_element.size();index_5_1++)
                                                                    {
                                                                        if (ASModelChain.class.isInstance(this.modell_element.get(index_5_1)))
                                                                        {
                                                                            if (((ASModelChain) this.modell_element.get(index_5_1)).get_start_id().compareTo(trans.get_id_out())==0)
                                                                            {
                                                                                ASModelChain chain_intern=(ASModelChain) this.modell_element.get(index_5_1);
                                                                                for (int index_5_4=0;index_5_4<this.modell_element.size();index_5_4++)
                                                                                {
                                                                                    if (ASModelStep.class.isInstance(this.modell_element.get(index_5_4)))
                                                                                    {
                                                                                        if (((ASModelStep) this.modell_element.get(index_5_4)).get_id_in().compareTo(chain_intern.get_end_id())==0)
                                                                                        {
                                                                                            ASModelStep step_intern=(ASModelStep) this.modell_element.get(index_5_4);
                                                                                            step_intern.set_active_step(true);
                                                                                            this.exe_calc(step_intern,true,false,false);  
                                                                                        }
                                                                                    }
                                                                                }                                                                               
                                                                            }
                                                                        }
                                                                    }                                                                    
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }      
                            }
                        }
                    }
                }            
            }            

            // The snapshot is taken after the parallel-end pass, so steps activated there are
            // checked in this cycle as well. Steps activated inside the loop below are not in the
            // snapshot and wait for the next cycle.
            ASModelStep active_steps[]=this.get_active_steps();

            for (ASModelStep active_step : active_steps)
            {
                // Both arrays come from the same walk and share indices, so next_steps[i] is
                // whatever follows next_transitions[i].
                ASModelTransition next_transitions[]=this.get_next_transitions(active_step);
                ASModelStep next_steps[]=this.get_next_steps(active_step);

                // Inputs are normalised before evaluation: below 0.8 becomes 0.0 and anything else
                // 5.0, written through set_variable, which also writes any output or local with
                // the same name. Example: 0.79 gives 0.0 and 0.8 gives 5.0. This runs once per
                // active step and not at all when no step is active.
                for (int idx=0;idx<this.as_parent.getNumberOfInput();idx++)
                {
                    String name=this.as_parent.getNameOfInputs(idx);
                    double value=this.as_parent.get_input_value(idx);

                    if (value<0.8)
                    {
                        this.set_variable(name, false);
                    }
                    else
                    {
                        this.set_variable(name, true);
                    }
                }

                // Outgoing transitions are tried in the order fill_next_transitions produced; the
                // first one that evaluates true fires.
                for (int index=0;index<next_transitions.length;index++)
                {
                    String auswertung=next_transitions[index].get_definition();
                    ASModelTransitionNode stamm=new ASModelTransitionNode();
                    stamm.set_name("RESULT");
                    ASModelTransitionNode next=new ASModelTransitionNode();
                    stamm.set_next(next);
                    ASModelTransitionTreeElement aktuell=next;

                    int ret_code;
                    if ((ret_code=next_transitions[index].parser(auswertung, aktuell))<0)
                    {
                        next_transitions[index].error_count_plus();
                        if (next_transitions[index].get_error_count()>=10)
                        {
                            next_transitions[index].set_definition("");
                            next_transitions[index].error_count_reset();
                        }
                    }
                    else
                    {                        
                        next_transitions[index].calc_tree(stamm);
                        next_transitions[index].error_count_reset();
                        // Flankenauswertung Tipp-Betrieb
                        if ((this.run_mode_auto==true)||((this.run_mode_tipp==true)&&(this.run_mode_tipp_flank==true)))
                        {
                            if (stamm.get_value()==true)
                            {
                                this.run_mode_tipp_flank=false;
                                // Exit commands run while the step still counts as active; only
                                // then is its flag cleared.
                                this.exe_calc(active_step,false,true,false);
                                active_step.set_active_step(false);
                                
                                // To find a parallel start behind the transition, the chain
                                // leaving it is followed. If that chain ends in an alternative
                                // end, the chain leaving that end is used instead, so a branch
                                // that closes an alternative and then opens a parallel block is
                                // still recognised.
                                ASModelChain chain_before_parallel=null;
                                ASModellParallelStart parallel_start=null;
                                for (int index_3=0;index_3<this.modell_element.size();index_3++)
                                {
                                    if (ASModelChain.class.isInstance(this.modell_element.get(index_3)))
                                    {
                                        if (((ASModelChain) this.modell_element.get(index_3)).get_start_id().compareTo(next_transitions[index].get_id_out())==0)
                                        {
                                            ASModelChain internal_chain=(ASModelChain) this.modell_element.get(index_3);
                                            for (int internal_index=0;internal_index<this.modell_element.size();internal_index++)
                                            {
                                                if ((ASModelAlternativeEnd.class.isInstance(this.modell_element.get(internal_index))))
                                                {
                                                    ASModelAlternativeEnd ende=(ASModelAlternativeEnd) this.modell_element.get(internal_index);
                                                    for (int internal_index_3=0;internal_index_3<ende.get_chain_in_size();internal_index_3++)
                                                    {
                                                        if (ende.get_id_in(internal_index_3).compareTo(internal_chain.get_end_id())==0)
                                                        {
                                                            for (int index_3_1=0;index_3_1<this.modell_element.size();index_3_1++)
                                                            {
                                                                if (ASModelChain.class.isInstance(this.modell_element.get(index_3_1)))
                                                                {
                                                                    if (((ASModelChain) this.modell_element.get(index_3_1)).get_start_id().compareTo(ende.get_id_out())==0)
                                                                    {
                                                                        chain_before_parallel=(ASModelChain) this.modell_element.get(index_3_1);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                         
                                        }
                                    }
                                } 
                                // Without an alternative end in between, the transition's own
                                // outgoing chain is used.
                                if (chain_before_parallel==null)
                                {
                                    for (int index_3_1=0;index_3_1<this.modell_element.size();index_3_1++)
                                    {
                                        if (ASModelChain.class.isInstance(this.modell_element.get(index_3_1)))
                                        {
                                            if (((ASModelChain) this.modell_element.get(index_3_1)).get_start_id().compareTo(next_transitions[index].get_id_out())==0)
                                            {
                                                chain_before_parallel=(ASModelChain) this.modell_element.get(index_3_1);
                                            }
                                        }
                                    }
                                }
                                if (chain_before_parallel!=null)
                                {
                                    for (int index_3_1=0;index_3_1<this.modell_element.size();index_3_1++)
                                    {
                                        if (ASModellParallelStart.class.isInstance(this.modell_element.get(index_3_1)))
                                        {
                                            if (((ASModellParallelStart) this.modell_element.get(index_3_1)).get_id_in().compareTo(chain_before_parallel.get_end_id())==0)
                                            {
                                                parallel_start=(ASModellParallelStart) this.modell_element.get(index_3_1);
                                            }
                                        }
                                    }                                                                    
                                }
                                // A parallel start activates and enters the first step of every
                                // branch; otherwise the precomputed next_steps entry for this
                                // transition is activated and entered.
                                if (parallel_start!=null)
                                {
                                    List <ASModelStep> next_steps_list=new ArrayList<>();
                                    this.get_next_steps_after_parallel_start(next_steps_list, parallel_start);
                                    for (int idx_3=0;idx_3<next_steps_list.size();idx_3++)
                                    {
                                        next_steps_list.get(idx_3).set_active_step(true);
                                        this.exe_calc(next_steps_list.get(idx_3),true,false,false);                            
                                    }
                                    // Forcing index to the array length ends the loop, so an
                                    // active step fires at most one transition per cycle.
                                    index=next_transitions.length;
                                }
                                else
                                {
                                    next_steps[index].set_active_step(true); 
                                    this.exe_calc(next_steps[index],true,false,false);
                                    index=next_transitions.length;
                                }
                            }
                        }
                    }
                }
            }

            // Final pass over all steps: active ones run the steady branch of exe_calc, where
            // levels are rewritten and timers checked, and inactive ones only let SL and SD timers
            // started earlier finish.
            for (int index=0;index<this.get_modell_element_list().size();index++)
            {
                if (ASModelStep.class.isInstance(this.get_modell_element_list().get(index)))
                {
                    ASModelStep step=(ASModelStep) this.get_modell_element_list().get(index);
                    if (step.get_active_step()==true)
                    {
                        this.exe_calc(step,false,false,false);
                    }
                    else
                    {
                        this.exe_calc(step,false,false,true);
                    }
                }
            }

            // A tipp request that went unused in this cycle is dropped here.
            this.run_mode_tipp_flank=false;
            this.Last_Time=Actual_Time;
        }
    }
    
    /**
     * Applies the commands of one step to their target values. The flags select one phase, tested
     * in this order: calc_first for entry, calc_last for exit, calc_inactive for a step that is
     * not active, and all false for the steady pass of an active step. Values written are 0 and 5;
     * timed commands compare get_duration_time with get_time_parameter_ms.
     */
    private void exe_calc(final ASModelStep step,boolean calc_first,boolean calc_last,boolean calc_inactive)
    {
        for (int idx=0;idx<this.get_modell_command_list().size();idx++)
        {
            ASModelCommandElement command=this.get_modell_command_list().get(idx);
            // Commands are bound by step name, so every command that names this step is applied,
            // in list order.
            if (step.get_name().compareTo(command.get_step())==0)
            {
                // The target is looked up by name among outputs and then locals, and a local with
                // the same name as an output wins because it is assigned last. With no match,
                // selected_value stays null and only timer bookkeeping can take place.
                Value selected_value=null;
                Value outputs[]=this.as_parent.get_output_values();
                Value locals[]=this.as_parent.get_local_values();
                for (int idy=0;idy<outputs.length;idy++)
                {
                    String symbol=this.as_parent.getNameOfOutputs(idy);
                    if (symbol.compareTo(command.get_variable())==0)
                    {
                        selected_value=outputs[idy];
                    }
                }
                for (int idy=0;idy<locals.length;idy++)
                {
                    String symbol=this.as_parent.get_local_names()[idy];
                    if (symbol.compareTo(command.get_variable())==0)
                    {
                        selected_value=locals[idy];
                    }
                }
                // On entry, every command on the same variable, from any step, has its timer reset
                // first, so a pending SL, SD or DS timer from another step on that variable stops
                // before this step's command starts.
                if (calc_first==true)
                {
                    for (int idy=0;idy<this.get_modell_command_list().size();idy++)
                    {
                        ASModelCommandElement temp_command=this.get_modell_command_list().get(idy);
                        if (temp_command.get_variable().compareTo(command.get_variable())==0)
                        {
                            temp_command.reset_start_time();
                        }
                    }
                    // Entry values: R writes 0; S, N, P, L and SL write 5; D, SD and DS write 0.
                    // P, L, D, SL, SD and DS also start their timer.
                    if (selected_value!=null)
                    {
                        if (command.check_command("R")==true)
                        {
                            selected_value.setValue(0);
                        }
                        if (command.check_command("S")==true)
                        {
                            selected_value.setValue(5);
                        }
                        if (command.check_command("N")==true)
                        {
                            selected_value.setValue(5);
                        }
                        if (command.check_command("P")==true)
                        {
                            command.set_start_time();
                            selected_value.setValue(5);
                        }
                        if (command.check_command("L")==true)
                        {
                            command.set_start_time();
                            selected_value.setValue(5);
                        }
                        if (command.check_command("D")==true)
                        {
                            command.set_start_time();
                            selected_value.setValue(0);
                        } 
                        if (command.check_command("SL")==true)
                        {
                            command.set_start_time();
                            selected_value.setValue(5);
                        }
                        if (command.check_command("SD")==true)
                        {
                            command.set_start_time();
                            selected_value.setValue(0);
                        } 
                        if (command.check_command("DS")==true)
                        {
                            command.set_start_time();
                            selected_value.setValue(0);
                        }                         
                    }
                }
                else
                {
                    // On exit, N, P, L and D drop to 0 at once, while R and S leave the value as
                    // it is. SL and SD complete here only if their time is already up; otherwise
                    // their timer keeps running and the inactive pass finishes them.
                    if (calc_last==true)
                    {
                        if (selected_value!=null)
                        {
                            if (command.check_command("N")==true)
                            {
                                selected_value.setValue(0);
                            }
                            if (command.check_command("P")==true)
                            {
                                selected_value.setValue(0);
                            }
                            if (command.check_command("L")==true)
                            {
                                selected_value.setValue(0);
                            }
                            if (command.check_command("D")==true)
                            {
                                selected_value.setValue(0);
                            }
                            if (command.check_command("SL")==true)
                            {
                                if (command.is_start_time_reset()==false)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        selected_value.setValue(0);
                                        command.reset_start_time();
                                    }
                                }
                            }
                            if (command.check_command("SD")==true)
                            {
                                if (command.is_start_time_reset()==false)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        selected_value.setValue(5);
                                        command.reset_start_time();
                                    }
                                }
                            }    
                            // DS writes 5 on exit only if its time is up, and its timer is reset
                            // either way, so leaving the step early cancels it. Example with 1000:
                            // leaving at a duration of 400 keeps 0, leaving at 1200 gives 5.
                            if (command.check_command("DS")==true)
                            {
                                if (command.is_start_time_reset()==false)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        selected_value.setValue(5);
                                    }
                                    command.reset_start_time();
                                }
                            }                              
                        }
                    }
                    else
                    {
                        // For a step that is not active, only SL and SD go on: once the duration
                        // reaches the time parameter, SL writes 0 and SD writes 5, and the timer
                        // is reset so this happens once. Example: an SL with 1000 whose step was
                        // left early still writes 0 when its duration reaches 1000.
                        if (calc_inactive==true)
                        {
                            if (command.check_command("SL")==true)
                            {
                                if (command.is_start_time_reset()==false)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        if (selected_value!=null)
                                        {
                                            selected_value.setValue(0);
                                        }
                                        command.reset_start_time();
                                    }
                                }
                            }                             
                            if (command.check_command("SD")==true)
                            {
                                if (command.is_start_time_reset()==false)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        if (selected_value!=null)
                                        {
                                            selected_value.setValue(5);
                                        }
                                        command.reset_start_time();
                                    }
                                }
                            }                               
                        }
                        else
                        {
                            // Steady pass while active: R, S and N rewrite their level on every
                            // cycle, so a value changed elsewhere is set back on the next cycle.
                            if (selected_value!=null)
                            {
                                if (command.check_command("R")==true)
                                {
                                    selected_value.setValue(0);
                                }
                                if (command.check_command("S")==true)
                                {
                                    selected_value.setValue(5);
                                }
                                if (command.check_command("N")==true)
                                {
                                    selected_value.setValue(5);
                                }
                                // P returns to 0 once its duration reaches a fixed 500, whatever
                                // the time parameter; there is no timer-state check, so it keeps
                                // writing 0 on later cycles.
                                if (command.check_command("P")==true)
                                {
                                    if (command.get_duration_time()>=500)
                                    {
                                        selected_value.setValue(0);
                                    }
                                }
                                // L holds 5 until its duration reaches the time parameter and then
                                // writes 0; D holds 0 until then and then writes 5. Example for L
                                // with 1000: 5 at entry, 0 from the first cycle with a duration of
                                // at least 1000.
                                if (command.check_command("L")==true)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        selected_value.setValue(0);
                                    }
                                }
                                if (command.check_command("D")==true)
                                {
                                    if (command.get_duration_time()>=command.get_time_parameter_ms())
                                    {
                                        selected_value.setValue(5);
                                    }
                                }  
                                // SL, SD and DS act once at expiry and then reset their timer;
                                // afterwards the value is left alone, so SD and DS stay at 5 and
                                // SL at 0 until another command writes.
                                if (command.check_command("SL")==true)
                                {
                                    if (command.is_start_time_reset()==false)
                                    {
                                        if (command.get_duration_time()>=command.get_time_parameter_ms())
                                        {
                                            selected_value.setValue(0);
                                            command.reset_start_time();
                                        }
                                    }
                                }                             
                                if (command.check_command("SD")==true)
                                {
                                    if (command.is_start_time_reset()==false)
                                    {
                                        if (command.get_duration_time()>=command.get_time_parameter_ms())
                                        {
                                            selected_value.setValue(5);
                                            command.reset_start_time();
                                        }
                                    }
                                }    
                                if (command.check_command("DS")==true)
                                {
                                    if (command.is_start_time_reset()==false)
                                    {
                                        if (command.get_duration_time()>=command.get_time_parameter_ms())
                                        {
                                            selected_value.setValue(5);
                                            command.reset_start_time();
                                        }
                                    }
                                } 
                            }
                        }                        
                    }  
                }
            }            
        }
    }    
    
    /**
     * Public form of the active-step query: the list is cleared first, then active steps are added
     * in element-list order.
     */
    public void get_active_steps(List <ASModelStep> active_steps)
    {
        active_steps.clear();
        for (int idx=0;idx<this.get_modell_element_list().size();idx++)
        {
            if (ASModelStep.class.isInstance(this.get_modell_element_list().get(idx)))
            {
                ASModelStep step=(ASModelStep) this.get_modell_element_list().get(idx);
                if (step.get_active_step())
                {
                    active_steps.add(step);
                }
            }
        }        
    }
    
    /**
     * Looks the name up among inputs, outputs and locals; a null parent or null names are skipped,
     * so without a parent every name is reported as unknown.
     */
    public boolean is_variable(final String name)
    {
        if (this.as_parent!=null)
        {
            for (int idx=0;idx<this.as_parent.get_input_values().length;idx++)
            {
                if (this.as_parent.getNameOfInputs(idx)!=null)
                {
                    if (this.as_parent.getNameOfInputs(idx).compareTo(name)==0)
                    {
                        return true;
                    }                
                }
            }      
            for (int idx=0;idx<this.as_parent.get_output_values().length;idx++)
            {
                if (this.as_parent.getNameOfOutputs(idx)!=null)
                {
                    if (this.as_parent.getNameOfOutputs(idx).compareTo(name)==0)
                    {
                        return true;
                    }                
                }
            }  
            for (String _local_name:this.as_parent.get_local_names())
            {
                if (_local_name!=null)
                {
                    if (_local_name.compareTo(name)==0)
                    {
                        return true;
                    }                
                }
            }              
        }
        return false;
    }
    
    /**
     * Reads a name as a boolean. Inputs are checked first, then outputs, then locals, and the
     * first match wins; a value above 2.7 is true. Example: 5.0 gives true and 2.7 gives false. An
     * unknown name gives false.
     */
    public boolean get_variable(final String name)
    {
        for (int idx=0;idx<this.as_parent.get_input_values().length;idx++)
        {
            if (this.as_parent.getNameOfInputs(idx).compareTo(name)==0)
            {
                // Inputs are read by index through get_input_value; outputs and locals through
                // their Value objects.
                return this.as_parent.get_input_value(idx)>2.7;
            }
        }
        for (int idx=0;idx<this.as_parent.get_output_values().length;idx++)
        {
            if (this.as_parent.getNameOfOutputs(idx).compareTo(name)==0)
            {
                return this.as_parent.get_output_values()[idx].getValue()>2.7;
            }
        }      
        for (int idx=0;idx<this.as_parent.get_local_names().length;idx++)
        {
            if (this.as_parent.get_local_names()[idx].compareTo(name)==0)
            {
                if (this.as_parent.get_local_values()[idx].getValue()>2.7)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }          
        return false;
    }
    
    /**
     * Writes 5.0 for true and 0.0 for false to every entry with this name in all three groups, not
     * only the first, so duplicate names across inputs, outputs and locals stay equal. Given the
     * 2.7 threshold in get_variable, a value written here reads back as the same boolean.
     */
    public void set_variable(final String name,final boolean value)
    {
        for (int idx=0;idx<this.as_parent.get_input_values().length;idx++)
        {
            if (this.as_parent.getNameOfInputs(idx).compareTo(name)==0)
            {
                if (value==true)
                {
                    this.as_parent.get_input_values()[idx].setValue(5.0d);
                }
                else
                {
                    this.as_parent.get_input_values()[idx].setValue(0.0d);
                }
            }
        }   
        for (int idx=0;idx<this.as_parent.get_output_values().length;idx++)
        {
            if (this.as_parent.getNameOfOutputs(idx).compareTo(name)==0)
            {
                if (value==true)
                {
                    this.as_parent.get_output_values()[idx].setValue(5.0d);
                }
                else
                {
                    this.as_parent.get_output_values()[idx].setValue(0.0d);
                }
            }
        }   
        for (int idx=0;idx<this.as_parent.get_local_names().length;idx++)
        {
            if (this.as_parent.get_local_names()[idx].compareTo(name)==0)
            {
                if (value==true)
                {
                    this.as_parent.get_local_values()[idx].setValue(5.0d);
                }
                else
                {
                    this.as_parent.get_local_values()[idx].setValue(0.0d);
                }
            }
        }        
    }    
}
